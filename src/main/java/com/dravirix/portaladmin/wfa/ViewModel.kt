/*
 * Turns request triggers into server results for the WFA screens. Each of three pairs couples a
 * private MutableLiveData request with a LiveData built by switchMap. Calling the function stores
 * the request, and switchMap then starts a new repository call and drops the previous call's
 * source. The call runs only while the result LiveData has an active observer.
 */
package com.dravirix.portaladmin.wfa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.end.TripDetailsReq
import com.dravirix.portaladmin.end.TripDetailsRes

import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {

    private val wfaTripsReq: MutableLiveData<WFATripsReq> = MutableLiveData()
    /**
     * The !! holds because switchMap runs the lambda only after a request is set. Setting null
     * would throw here.
     */
    internal val getWFATrips: LiveData<Resource<WFATripsRes>> =
        Transformations.switchMap(wfaTripsReq) { repository.getWFATrips(wfaTripsReq.value!!) }

    fun getWFATrips(param: WFATripsReq) {
        wfaTripsReq.value = param
    }

    private val tripDetailsReq: MutableLiveData<TripDetailsReq> = MutableLiveData()
    internal val getTripsDetails: LiveData<Resource<TripDetailsRes>> =
        Transformations.switchMap(tripDetailsReq) { repository.getTripsDetails(tripDetailsReq.value!!) }

    fun getTripsDetails(param: TripDetailsReq) {
        tripDetailsReq.value = param
    }

    private val approveRejectReq: MutableLiveData<ApproveRejectReq> = MutableLiveData()
    /**
     * isApprove picks the endpoint: true goes to setApprove and false to setReject, with the same
     * request object.
     */
    internal val setApproveReject: LiveData<Resource<ApproveRejectRes>> =
        Transformations.switchMap(approveRejectReq) { if (approveRejectReq.value!!.isApprove) repository.setApprove(approveRejectReq.value!!) else repository.setReject(approveRejectReq.value!!) }

    fun setApproveReject(param: ApproveRejectReq) {
        approveRejectReq.value = param
    }
}
