/*
 * Registers WFAActivity for injection. The subcomponent factory is added to the class-keyed
 * injector map under WFAActivity. Each activity instance injected through that entry gets its own
 * new subcomponent.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.wfa.WFAActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_WFAActivity.WFAActivitySubcomponent.class)
public abstract class BuildersModule_WFAActivity {
  private BuildersModule_WFAActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WFAActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WFAActivitySubcomponent.Factory builder);

  /**
   * Declares no modules, so it uses the parent's bindings only.
   */
  @Subcomponent
  public interface WFAActivitySubcomponent extends AndroidInjector<WFAActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WFAActivity> {}
  }
}
