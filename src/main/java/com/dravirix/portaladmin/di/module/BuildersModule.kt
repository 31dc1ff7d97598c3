/*
 * Registers each listed activity with dagger-android: every @ContributesAndroidInjector method
 * makes Dagger generate a subcomponent and bind its injector factory into the maps that
 * AndroidInjectionModule supplies.
 */
package com.dravirix.portaladmin.di.module

import com.dravirix.portaladmin.add_distance.AddDistanceActivity
import com.dravirix.portaladmin.branch.BranchesActivity
import com.dravirix.portaladmin.distance_approve.DistanceApproveActivity
import com.dravirix.portaladmin.end.EndTripsActivity
import com.dravirix.portaladmin.login.LoginActivity
import com.dravirix.portaladmin.main.MainActivity
import com.dravirix.portaladmin.on_going.OnGoingTripsActivity
import com.dravirix.portaladmin.splash.SplashActivity
import com.dravirix.portaladmin.wfa.WFAActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BuildersModule {

    /**
     * These abstract methods are never called; Dagger reads only their return types, so the method
     * names, which vary here, have no effect.
     */
    @ContributesAndroidInjector()
    abstract fun contributeSplashActivity(): SplashActivity
    @ContributesAndroidInjector()
    abstract fun AddDistanceActivity(): AddDistanceActivity
    @ContributesAndroidInjector()
    abstract fun DistanceApproveActivity(): DistanceApproveActivity
    @ContributesAndroidInjector()
    abstract fun contributeLoginActivity(): LoginActivity
    @ContributesAndroidInjector()
    abstract fun branchesActivity(): BranchesActivity

    @ContributesAndroidInjector()
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector()
    abstract fun wFAActivity(): WFAActivity
    @ContributesAndroidInjector()
    abstract fun onGoingTripsActivity(): OnGoingTripsActivity
    /**
     * A new injectable activity needs another such entry; without one, dagger-android finds no
     * injector factory for it and throws when the activity injects itself.
     */
    @ContributesAndroidInjector()
    abstract fun endTripsActivity(): EndTripsActivity

}
