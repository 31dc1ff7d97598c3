/*
 * Sets the viewModelFactory field on an OnGoingTripsActivity that already exists, rather than
 * constructing the activity. injectMembers asks the provider for a factory and passes it to a
 * static setter that other code can also call directly.
 */
package com.dravirix.portaladmin.on_going;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingTripsActivity_MembersInjector implements MembersInjector<OnGoingTripsActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public OnGoingTripsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<OnGoingTripsActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new OnGoingTripsActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(OnGoingTripsActivity instance) {
        // Asks the provider again on every injection, so whether two activities share one factory
        // depends on how the provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(OnGoingTripsActivity instance,
                                              ViewModelFactory viewModelFactory) {
        // Writes the field directly, so it must stay non-private.
        instance.viewModelFactory = viewModelFactory;
    }
}
