/*
 * Injects this package's ViewModel and serves that single instance through BaseViewModelFactory.
 */
package com.dravirix.portaladmin.distance_approve

import com.dravirix.portaladmin.base.BaseViewModelFactory

import javax.inject.Inject

class ViewModelFactory @Inject constructor(viewModel: ViewModel) : BaseViewModelFactory(viewModel)
