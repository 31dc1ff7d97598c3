/*
 * Injects a MobileVerificationViewModelFactory into a LoginActivity: the stored provider is asked
 * for one factory per injectMembers call, and the static injectMobileVerificationViewModelFactory
 * writes it into the activity's field.
 */
package com.dravirix.portaladmin.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Held as a provider rather than a value so the factory is resolved at injection, not when this
   * injector is created.
   */
  private final Provider<MobileVerificationViewModelFactory>
      mobileVerificationViewModelFactoryProvider;

  public LoginActivity_MembersInjector(
      Provider<MobileVerificationViewModelFactory> mobileVerificationViewModelFactoryProvider) {
    this.mobileVerificationViewModelFactoryProvider = mobileVerificationViewModelFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<MobileVerificationViewModelFactory> mobileVerificationViewModelFactoryProvider) {
    return new LoginActivity_MembersInjector(mobileVerificationViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMobileVerificationViewModelFactory(
        instance, mobileVerificationViewModelFactoryProvider.get());
  }

  public static void injectMobileVerificationViewModelFactory(
      LoginActivity instance, MobileVerificationViewModelFactory mobileVerificationViewModelFactory) {
    // Plain assignment; any earlier value in the field is overwritten.
    instance.mobileVerificationViewModelFactory = mobileVerificationViewModelFactory;
  }
}
