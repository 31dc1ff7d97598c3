/*
 * Produces a MobileVerificationViewModel on top of a LoginRepository: get pulls the repository
 * from the provider and newInstance hands it to the view model constructor.
 */
package com.dravirix.portaladmin.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileVerificationViewModel_Factory
    implements Factory<MobileVerificationViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public MobileVerificationViewModel_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public MobileVerificationViewModel get() {
    // The repository is fetched when get runs, so whatever the provider returns at that moment is
    // what the view model receives.
    return newInstance(loginRepositoryProvider.get());
  }

  public static MobileVerificationViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MobileVerificationViewModel_Factory(loginRepositoryProvider);
  }

  public static MobileVerificationViewModel newInstance(LoginRepository loginRepository) {
    return new MobileVerificationViewModel(loginRepository);
  }
}
