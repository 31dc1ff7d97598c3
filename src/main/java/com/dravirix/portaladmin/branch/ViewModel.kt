/*
 * Exposes branch list and close results to the UI; setting a trigger LiveData makes switchMap
 * fetch from the repository.
 */
package com.dravirix.portaladmin.branch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dravirix.portaladmin.data.Resource

import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>();

    internal val getBranches: LiveData<Resource<BranchRes>> = Transformations.switchMap(reloadTrigger) {
        repository.getBranches()
    }

    fun getBranches() {

        // switchMap ignores the value, so any assignment, even a repeated false, starts a new list
        // request.
        reloadTrigger.value = false
    }

    private val closeReq = MutableLiveData<CloseReq>();

    internal val setClose: LiveData<Resource<CloseRes>> = Transformations.switchMap(closeReq) {
        repository.setClose(closeReq.value!!)
    }

    fun setClose(param: CloseReq) {

        // Must run on the main thread, as setValue requires; results arrive only while setClose is
        // observed.
        closeReq.value = param

    }
}
