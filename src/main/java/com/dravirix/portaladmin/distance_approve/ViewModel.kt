/*
 * Turns request setters into observable results. A caller first observes the property, then sets a
 * request through the function with the same name. switchMap then starts a new repository call for
 * that request and stops following the previous one.
 */
package com.dravirix.portaladmin.distance_approve

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dravirix.portaladmin.data.Resource

import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {

    private val approveReq = MutableLiveData<ApproveReq>()
    fun getDistanceList(param: ApproveReq) {
        approveReq.value = param
    }

    /**
     * switchMap runs this lambda only after a request has been set. The setter takes a non-null
     * ApproveReq, so the value read here matches the lambda argument.
     */
    internal val getDistanceList: LiveData<Resource<ApproveRes>> = Transformations.switchMap(approveReq) { repository.getDistanceList(approveReq.value!!) }

    private val historyReq = MutableLiveData<HistoryReq>()
    fun getHistory(param: HistoryReq) {
        historyReq.value = param
    }

    /**
     * Works the same way for history: each new HistoryReq replaces the earlier source, so only the
     * latest request's result reaches observers.
     */
    internal val getHistory: LiveData<Resource<HistoryRes>> = Transformations.switchMap(historyReq) { repository.getHistory(historyReq.value!!) }

}
