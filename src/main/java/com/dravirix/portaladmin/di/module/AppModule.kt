/*
 * Exposes the Application passed in at construction and a Utils built from it, each created once
 * per component because of @Singleton.
 */
package com.dravirix.portaladmin.di.module

import android.app.Application
import com.dravirix.taskidriver.utils.Utils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {
    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

    @Provides
    @Singleton
    fun provideUtils(): Utils {
        return Utils(app)
    }
}
