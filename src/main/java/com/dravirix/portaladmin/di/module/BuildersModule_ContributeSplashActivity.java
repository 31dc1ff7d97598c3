/*
 * Registers a subcomponent that injects SplashActivity. The @Binds method sends the subcomponent
 * factory into the map of injector factories, keyed by the SplashActivity class. Each injection
 * request builds its own subcomponent from that entry.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class BuildersModule_ContributeSplashActivity {
  private BuildersModule_ContributeSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  /**
   * With no listed modules, it injects only from its parent's bindings.
   */
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
