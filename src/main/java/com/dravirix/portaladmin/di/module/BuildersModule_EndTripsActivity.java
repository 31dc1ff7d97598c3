/*
 * Provides injection for EndTripsActivity through a dedicated subcomponent. Its factory is placed
 * in the injector-factory map under the EndTripsActivity class key. Each activity injected through
 * that key gets a newly built subcomponent.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.end.EndTripsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_EndTripsActivity.EndTripsActivitySubcomponent.class)
public abstract class BuildersModule_EndTripsActivity {
  private BuildersModule_EndTripsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EndTripsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EndTripsActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so it uses only its parent's bindings.
   */
  @Subcomponent
  public interface EndTripsActivitySubcomponent extends AndroidInjector<EndTripsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndTripsActivity> {}
  }
}
