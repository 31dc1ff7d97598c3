/*
 * Sets the view-model factory field on a BranchesActivity that already exists. injectMembers asks
 * the provider for a value on every call. The static injectViewModelFactory assigns a factory the
 * caller already holds, with no provider involved.
 */
package com.dravirix.portaladmin.branch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchesActivity_MembersInjector implements MembersInjector<BranchesActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BranchesActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BranchesActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BranchesActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BranchesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      BranchesActivity instance, ViewModelFactory viewModelFactory) {
    // A plain field write, so the field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
