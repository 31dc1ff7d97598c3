/*
 * Fills the activity's viewModelFactory field for Dagger: create wraps a provider, injectMembers
 * pulls one ViewModelFactory from it and hands it to the static injectViewModelFactory, which does
 * the assignment.
 */
package com.dravirix.portaladmin.distance_approve;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceApproveActivity_MembersInjector implements MembersInjector<DistanceApproveActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DistanceApproveActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DistanceApproveActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DistanceApproveActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DistanceApproveActivity instance) {
    // The provider is asked at injection time, not in the constructor, so each injectMembers call
    // fetches its own value from it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      DistanceApproveActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
