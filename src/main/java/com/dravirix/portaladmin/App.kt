/*
 * Builds the Dagger object graph when the application starts and injects the application itself.
 * It then hands the injected dispatching injector to Android components that ask for one. The
 * server address comes from a JVM system property when it is set, and otherwise from the build
 * config value.
 */
package com.dravirix.portaladmin

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.dravirix.portaladmin.di.component.DaggerAppComponent
import com.dravirix.portaladmin.di.module.AppModule
import com.dravirix.portaladmin.di.module.ContextModule
import com.dravirix.portaladmin.di.module.NetModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : MultiDexApplication(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun onCreate() {
        super.onCreate()
        // When the property is unset, this falls back to BuildConfig.SERVER_URL; the chosen
        // address is passed only to NetModule.
        val site = System.getProperty("portaladmin.server", BuildConfig.SERVER_URL)
        // This must finish before any activity calls AndroidInjection.inject, because
        // androidInjector is lateinit and reading it earlier throws.
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .netModule(NetModule(site))
            .contextModule(ContextModule(this))
            .build()
            .inject(this)
    }

    companion object {
        /**
         * Runs once, when App's class is initialized, so the vector flag is already on before
         * onCreate.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
