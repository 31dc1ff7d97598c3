/*
 * Sets the viewModelFactory field of an EndTripsActivity: injectMembers takes one ViewModelFactory
 * from the stored provider and passes it to injectViewModelFactory, which writes the field
 * directly.
 */
package com.dravirix.portaladmin.end;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndTripsActivity_MembersInjector implements MembersInjector<EndTripsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EndTripsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EndTripsActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EndTripsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EndTripsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      EndTripsActivity instance, ViewModelFactory viewModelFactory) {
    // A direct field write, which needs the field to be visible from this package; the value is
    // stored as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
