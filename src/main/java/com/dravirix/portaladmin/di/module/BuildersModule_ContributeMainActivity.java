/*
 * Gives MainActivity its own injecting subcomponent. The subcomponent's factory is bound into the
 * class-keyed map of AndroidInjector factories. A request to inject a MainActivity resolves that
 * entry and builds a new subcomponent.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class BuildersModule_ContributeMainActivity {
  private BuildersModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so all its bindings come from the parent.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
