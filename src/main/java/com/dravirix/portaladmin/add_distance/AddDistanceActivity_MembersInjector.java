/*
 * Sets the viewModelFactory field of an AddDistanceActivity from a Dagger provider. injectMembers
 * pulls a value from the stored provider and passes it to the static injectViewModelFactory, which
 * callers that already hold a factory can also use directly.
 */
package com.dravirix.portaladmin.add_distance;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddDistanceActivity_MembersInjector implements MembersInjector<AddDistanceActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddDistanceActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddDistanceActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddDistanceActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddDistanceActivity instance) {
    // The provider is read on every injection, so whether two activities share one
    // ViewModelFactory depends on how that provider is scoped, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddDistanceActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
