/*
 * Supplies Utils by calling AppModule.provideUtils again on each get, keeping no instance itself,
 * so any sharing comes from the module. checkNotNullFromProvides makes a null from the module fail
 * right there. The static provideUtils does the same work for a caller that holds only the module.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.taskidriver.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUtilsFactory implements Factory<Utils> {
  private final AppModule module;

  public AppModule_ProvideUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Utils get() {
    return provideUtils(module);
  }

  public static AppModule_ProvideUtilsFactory create(AppModule module) {
    return new AppModule_ProvideUtilsFactory(module);
  }

  public static Utils provideUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtils());
  }
}
