/*
 * Wires injection for BranchesActivity through a subcomponent. The @Binds @IntoMap method stores
 * the subcomponent factory under the BranchesActivity class key. A lookup by that class then gives
 * a factory that makes one subcomponent per activity instance.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.branch.BranchesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BranchesActivity.BranchesActivitySubcomponent.class)
public abstract class BuildersModule_BranchesActivity {
  private BuildersModule_BranchesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BranchesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BranchesActivitySubcomponent.Factory builder);

  /**
   * Declares no modules, so it relies only on its parent's bindings.
   */
  @Subcomponent
  public interface BranchesActivitySubcomponent extends AndroidInjector<BranchesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BranchesActivity> {}
  }
}
