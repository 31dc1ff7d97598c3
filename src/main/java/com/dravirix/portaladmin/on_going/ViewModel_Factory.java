/*
 * Wraps a Repository from the provider in a new ViewModel on every get call. This is the middle
 * link in the chain that runs from Repository to ViewModel to ViewModelFactory.
 */
package com.dravirix.portaladmin.on_going;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModel_Factory implements Factory<ViewModel> {
    private final Provider<Repository> repositoryProvider;

    public ViewModel_Factory(Provider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static ViewModel_Factory create(Provider<Repository> repositoryProvider) {
        return new ViewModel_Factory(repositoryProvider);
    }

    public static ViewModel newInstance(Repository repository) {
        return new ViewModel(repository);
    }
}
