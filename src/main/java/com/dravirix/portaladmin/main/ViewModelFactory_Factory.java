/*
 * Makes a ViewModelFactory for one ViewModel: get takes the ViewModel from the provider and
 * newInstance passes it to the ViewModelFactory constructor.
 */
package com.dravirix.portaladmin.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<ViewModel> viewModelProvider;

  public ViewModelFactory_Factory(Provider<ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Nothing is cached, so the provider is consulted on each get call.
    return newInstance(viewModelProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider<ViewModel> viewModelProvider) {
    return new ViewModelFactory_Factory(viewModelProvider);
  }

  public static ViewModelFactory newInstance(ViewModel viewModel) {
    return new ViewModelFactory(viewModel);
  }
}
