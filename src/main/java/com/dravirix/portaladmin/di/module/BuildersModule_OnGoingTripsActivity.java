/*
 * Sets up a subcomponent for OnGoingTripsActivity and stores its factory in the AndroidInjector
 * factory map. The entry is keyed by the activity's class. An injection request for that class
 * resolves this entry and creates a subcomponent per activity instance.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.on_going.OnGoingTripsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_OnGoingTripsActivity.OnGoingTripsActivitySubcomponent.class)
public abstract class BuildersModule_OnGoingTripsActivity {
  private BuildersModule_OnGoingTripsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OnGoingTripsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnGoingTripsActivitySubcomponent.Factory builder);

  /**
   * With no modules listed, it relies on the parent's bindings alone.
   */
  @Subcomponent
  public interface OnGoingTripsActivitySubcomponent extends AndroidInjector<OnGoingTripsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnGoingTripsActivity> {}
  }
}
