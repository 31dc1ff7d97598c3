/*
 * Declares a subcomponent that injects AddDistanceActivity. It puts the subcomponent's factory
 * into a map of AndroidInjector factories, keyed by the activity's class. Each injection request
 * for that class builds a fresh subcomponent.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.add_distance.AddDistanceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_AddDistanceActivity.AddDistanceActivitySubcomponent.class)
public abstract class BuildersModule_AddDistanceActivity {
  private BuildersModule_AddDistanceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddDistanceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddDistanceActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it sees only its parent's bindings.
   */
  @Subcomponent
  public interface AddDistanceActivitySubcomponent extends AndroidInjector<AddDistanceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddDistanceActivity> {}
  }
}
