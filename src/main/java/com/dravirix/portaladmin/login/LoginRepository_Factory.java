/*
 * Constructs a LoginRepository from a Context, an ApiInterface and a Utils. Each comes from its
 * own provider; get reads all three and passes them to newInstance, the only place here that calls
 * the LoginRepository constructor, while create is a static wrapper over this class's constructor.
 */
package com.dravirix.portaladmin.login;

import android.content.Context;

import com.dravirix.portaladmin.data.remote.ApiInterface;
import com.dravirix.taskidriver.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Utils> utilsProvider;

  public LoginRepository_Factory(
      Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public LoginRepository get() {
    // Providers are evaluated left to right, context first, and are queried on every get call
    // rather than cached here.
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), utilsProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Utils> utilsProvider) {
    return new LoginRepository_Factory(contextProvider, apiInterfaceProvider, utilsProvider);
  }

  public static LoginRepository newInstance(
      Context context, ApiInterface apiInterface, Utils utils) {
    return new LoginRepository(context, apiInterface, utils);
  }
}
