/*
 * Every create call gets the same held instance back when the requested class is that instance's
 * class or a supertype of it; any other class throws IllegalArgumentException.
 */
package com.dravirix.portaladmin.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Hands a screen its one ViewModel, which Dagger built
open class BaseViewModelFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(viewModel.javaClass))
            return viewModel as T
        throw IllegalArgumentException("Unknown class name")
    }
}
