/*
 * Adds a subcomponent for LoginActivity and files its factory under the LoginActivity class key.
 * Looking up that key gives a factory that creates a new subcomponent for each activity injected.
 * The private constructor stops anyone from instantiating the module.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class BuildersModule_ContributeLoginActivity {
  private BuildersModule_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  /**
   * Declares no modules, so it uses only inherited bindings.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
