/*
 * Dagger factory that creates a ViewModel from a Repository provider, feeding the Provider of
 * ViewModel used by ViewModelFactory_Factory.
 */
package com.dravirix.portaladmin.add_distance;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Each call reads the repository provider once and builds a new ViewModel through newInstance.
    return newInstance(repositoryProvider.get());
  }

  public static ViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ViewModel_Factory(repositoryProvider);
  }

  public static ViewModel newInstance(Repository repository) {
    return new ViewModel(repository);
  }
}
