/*
 * Sets the viewModelFactory field on a SplashActivity that already exists. injectMembers fetches
 * one factory from the provider per call and passes it to the static setter, which can also be
 * used with a factory already in hand.
 */
package com.dravirix.portaladmin.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SplashActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new SplashActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Whether repeated injections share a factory depends on how the provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SplashActivity instance,
                                              ViewModelFactory viewModelFactory) {
        // Direct field access means the field must stay visible to this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
