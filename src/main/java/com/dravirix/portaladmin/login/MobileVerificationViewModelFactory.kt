package com.dravirix.portaladmin.login

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class MobileVerificationViewModelFactory @Inject constructor(
    private val mobileVerificationViewModel: MobileVerificationViewModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(mobileVerificationViewModel.javaClass))
            return mobileVerificationViewModel as T
        throw IllegalArgumentException("Unknown class name")
    }
}
