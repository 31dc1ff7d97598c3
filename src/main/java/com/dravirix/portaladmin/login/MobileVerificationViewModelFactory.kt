/*
 * Takes an injected MobileVerificationViewModel and serves that same instance through
 * BaseViewModelFactory.
 */
package com.dravirix.portaladmin.login

import com.dravirix.portaladmin.base.BaseViewModelFactory

import javax.inject.Inject

class MobileVerificationViewModelFactory @Inject constructor(
    mobileVerificationViewModel: MobileVerificationViewModel
) : BaseViewModelFactory(mobileVerificationViewModel)
