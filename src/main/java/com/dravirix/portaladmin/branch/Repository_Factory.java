/*
 * Builds Repository instances from a Context, the remote ApiInterface and a Utils object, each
 * taken from its own provider. Constructing the factory only stores the three providers. Each
 * get() resolves them in order and passes the values to newInstance, so every call constructs a
 * new Repository. The static create and newInstance methods serve callers that hold providers or
 * ready values.
 */
package com.dravirix.portaladmin.branch;

import android.content.Context;

import com.dravirix.portaladmin.data.remote.ApiInterface;
import com.dravirix.taskidriver.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Utils> utilsProvider;

  public Repository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public Repository get() {
    // A provider that fails or returns a bad value surfaces here, on get, and not when the factory
    // is created.
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), utilsProvider.get());
  }

  public static Repository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<Utils> utilsProvider) {
    return new Repository_Factory(contextProvider, apiInterfaceProvider, utilsProvider);
  }

  public static Repository newInstance(Context context, ApiInterface apiInterface, Utils utils) {
    return new Repository(context, apiInterface, utils);
  }
}
