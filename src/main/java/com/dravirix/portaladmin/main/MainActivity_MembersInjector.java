/*
 * Writes MainActivity's viewModelFactory field when injectMembers runs, taking a value from the
 * provider on each call. The field is assigned directly, so it must be visible to this package.
 * Until injection runs it holds nothing from here.
 */
package com.dravirix.portaladmin.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public MainActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new MainActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(MainActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
