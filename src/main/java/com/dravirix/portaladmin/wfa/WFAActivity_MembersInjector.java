/*
 * Sets the viewModelFactory field of an existing WFAActivity. injectMembers fetches a factory from
 * the provider and delegates to the static setter, which can also be called directly.
 */
package com.dravirix.portaladmin.wfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFAActivity_MembersInjector implements MembersInjector<WFAActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public WFAActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WFAActivity> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new WFAActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WFAActivity instance) {
        // Asks the provider on each call, so sharing a single factory across activities depends on
        // the provider's binding.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(WFAActivity instance,
                                              ViewModelFactory viewModelFactory) {
        // The field is assigned directly, so it must stay accessible from this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
