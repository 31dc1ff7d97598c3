/*
 * Dagger root component for the singleton graph: it combines dagger-android injector support with
 * the activity-builder, app and network modules, and injects into App.
 */
package com.dravirix.portaladmin.di.component

import com.dravirix.portaladmin.App
import com.dravirix.portaladmin.di.module.AppModule
import com.dravirix.portaladmin.di.module.BuildersModule
import com.dravirix.portaladmin.di.module.NetModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, BuildersModule::class, AppModule::class, NetModule::class])

interface AppComponent {
    fun inject(app: App)
}
