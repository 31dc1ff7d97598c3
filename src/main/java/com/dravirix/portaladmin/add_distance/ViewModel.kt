/*
 * Exposes the add-distance list and the approve and reject results as LiveData, each driven by its
 * own trigger LiveData. Each public method sets a trigger, and switchMap then replaces the
 * previous result with the LiveData from a new Repository call. The internal LiveData must have an
 * active observer for the Repository to be called, because switchMap reacts to its trigger only
 * while observed.
 */
package com.dravirix.portaladmin.add_distance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject

class ViewModel @Inject constructor(
    repository: Repository
) : androidx.lifecycle.ViewModel() {

    private val reloadTrigger = MutableLiveData<Boolean>()

    internal val getAddDistance = Transformations.switchMap(reloadTrigger) {
        repository.getAddDistance()
    }

    private val mApproveAddDistance = MutableLiveData<ApproveAddDistanceReq>()

    internal val approveAddDistance = Transformations.switchMap(mApproveAddDistance) {
        // The trigger's current value is the request that approveAddDistance just set.
        repository.approveAddDistance(mApproveAddDistance.value!!)
    }

    private val mRejectAddDistance = MutableLiveData<RejectAddDistanceReq>()

    internal val rejectAddDistance = Transformations.switchMap(mRejectAddDistance) {
        repository.rejectAddDistance(mRejectAddDistance.value!!)
    }

    // Any value on the trigger reloads the list
    fun getAddDistance() {
        reloadTrigger.value = false
    }

    fun approveAddDistance(param: ApproveAddDistanceReq) {
        mApproveAddDistance.value = param
    }

    fun rejectAddDistance(param: RejectAddDistanceReq) {
        mRejectAddDistance.value = param
    }
}
