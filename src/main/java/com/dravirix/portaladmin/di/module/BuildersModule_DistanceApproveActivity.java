/*
 * Binds an injecting subcomponent for DistanceApproveActivity into the class-keyed map of
 * AndroidInjector factories. The entry is keyed by DistanceApproveActivity's class. The factory
 * found there receives the activity instance and returns a fresh subcomponent that fills its
 * injected members.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.distance_approve.DistanceApproveActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_DistanceApproveActivity.DistanceApproveActivitySubcomponent.class)
public abstract class BuildersModule_DistanceApproveActivity {
  private BuildersModule_DistanceApproveActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DistanceApproveActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DistanceApproveActivitySubcomponent.Factory builder);

  /**
   * It lists no modules, so only bindings reachable from the parent apply.
   */
  @Subcomponent
  public interface DistanceApproveActivitySubcomponent extends AndroidInjector<DistanceApproveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DistanceApproveActivity> {}
  }
}
