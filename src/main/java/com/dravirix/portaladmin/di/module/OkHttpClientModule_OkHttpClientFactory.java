/*
 * Supplies OkHttpClient objects by calling okHttpClient on a held OkHttpClientModule, passing a
 * Context resolved from its provider on each get(). The static okHttpClient wraps the module call
 * with Preconditions.checkNotNullFromProvides. That check throws a NullPointerException if the
 * module returns null, so a null client never reaches callers.
 */
package com.dravirix.portaladmin.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Context> contextProvider;

  public OkHttpClientModule_OkHttpClientFactory(OkHttpClientModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module, contextProvider.get());
  }

  public static OkHttpClientModule_OkHttpClientFactory create(OkHttpClientModule module,
      Provider<Context> contextProvider) {
    return new OkHttpClientModule_OkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient okHttpClient(OkHttpClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(context));
  }
}
