/*
 * Produces a MobileVerificationViewModelFactory around one MobileVerificationViewModel. get asks
 * the provider for the view model and newInstance passes it to the factory's constructor; create
 * and the constructor only store the provider, so nothing is built until get runs.
 */
package com.dravirix.portaladmin.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileVerificationViewModelFactory_Factory
    implements Factory<MobileVerificationViewModelFactory> {
  private final Provider<MobileVerificationViewModel> mobileVerificationViewModelProvider;

  public MobileVerificationViewModelFactory_Factory(
      Provider<MobileVerificationViewModel> mobileVerificationViewModelProvider) {
    this.mobileVerificationViewModelProvider = mobileVerificationViewModelProvider;
  }

  @Override
  public MobileVerificationViewModelFactory get() {
    return newInstance(mobileVerificationViewModelProvider.get());
  }

  public static MobileVerificationViewModelFactory_Factory create(
      Provider<MobileVerificationViewModel> mobileVerificationViewModelProvider) {
    return new MobileVerificationViewModelFactory_Factory(mobileVerificationViewModelProvider);
  }

  /**
   * Usable without a provider when the caller already holds a MobileVerificationViewModel.
   */
  public static MobileVerificationViewModelFactory newInstance(
      MobileVerificationViewModel mobileVerificationViewModel) {
    return new MobileVerificationViewModelFactory(mobileVerificationViewModel);
  }
}
