/*
 * Offers the Context given to the constructor as a singleton-scoped Context binding for the Dagger
 * graph.
 */
package com.dravirix.portaladmin.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContextModule(private val context: Context) {
    @Provides
    @Singleton
    fun context(): Context {
        return context
    }
}
