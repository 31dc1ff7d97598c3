/*
 * Injects this package's ViewModel and serves that instance through BaseViewModelFactory.
 */
package com.dravirix.portaladmin.end

import com.dravirix.portaladmin.base.BaseViewModelFactory

import javax.inject.Inject

class ViewModelFactory @Inject constructor(viewModel: ViewModel) : BaseViewModelFactory(viewModel)
