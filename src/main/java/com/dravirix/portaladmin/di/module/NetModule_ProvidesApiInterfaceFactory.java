/*
 * Makes an ApiInterface by passing a Retrofit to NetModule.providesApiInterface, and a null from
 * the module throws at once instead of reaching the caller.
 */
package com.dravirix.portaladmin.di.module;

import com.dravirix.portaladmin.data.remote.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesApiInterfaceFactory implements Factory<ApiInterface> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesApiInterfaceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // The Retrofit is requested here, on every get, not in the constructor. Each ApiInterface
    // therefore shares one Retrofit only if retrofitProvider returns the same one each time.
    return providesApiInterface(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesApiInterfaceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiInterface providesApiInterface(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiInterface(retrofit));
  }
}
