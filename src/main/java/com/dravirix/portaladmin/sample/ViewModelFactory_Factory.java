/*
 * Builds this package's ViewModelFactory from a ViewModel of the on_going package, not from this
 * package's own ViewModel. get pulls that ViewModel from the provider on every call and wraps it
 * in a new factory.
 */
package com.dravirix.portaladmin.sample;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    /**
     * The fully qualified name matters because this package has its own ViewModel class. Changing
     * the type here changes which class the provider has to supply.
     */
    private final Provider<com.dravirix.portaladmin.on_going.ViewModel> viewModelProvider;

    public ViewModelFactory_Factory(
            Provider<com.dravirix.portaladmin.on_going.ViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(viewModelProvider.get());
    }

    public static ViewModelFactory_Factory create(
            Provider<com.dravirix.portaladmin.on_going.ViewModel> viewModelProvider) {
        return new ViewModelFactory_Factory(viewModelProvider);
    }

    public static ViewModelFactory newInstance(com.dravirix.portaladmin.on_going.ViewModel viewModel) {
        return new ViewModelFactory(viewModel);
    }
}
