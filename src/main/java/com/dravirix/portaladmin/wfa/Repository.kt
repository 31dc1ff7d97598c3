/*
 * Exposes four server calls for the WFA screens as LiveData streams. Each method wraps one
 * ApiInterface call in an anonymous NetworkResource that supplies only createCall(). It returns
 * what getAsLiveData() yields, so each call gets its own LiveData of Resource.
 */
package com.dravirix.portaladmin.wfa

import android.content.Context

import androidx.lifecycle.LiveData

import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.remote.ApiInterface
import com.dravirix.portaladmin.data.remote.NetworkResource
import com.dravirix.portaladmin.end.TripDetailsReq
import com.dravirix.portaladmin.end.TripDetailsRes
import com.dravirix.taskidriver.utils.Utils

import javax.inject.Inject

import retrofit2.Call

class Repository @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val utils: Utils
) {
    fun getWFATrips(param: WFATripsReq): LiveData<Resource<WFATripsRes>> {
        return object : NetworkResource<WFATripsRes>(utils) {
            override fun createCall(): Call<WFATripsRes> {
                return apiInterface.getWFATrips(param)
            }
        }.getAsLiveData()
    }

    /**
     * Trip details use the end-trip endpoint and the request and response types from the end
     * package.
     */
    fun getTripsDetails(param: TripDetailsReq): LiveData<Resource<TripDetailsRes>> {
        return object : NetworkResource<TripDetailsRes>(utils) {
            override fun createCall(): Call<TripDetailsRes> {
                return apiInterface.getEndTripDetails(param)
            }
        }.getAsLiveData()
    }

    /**
     * Approve and reject send the same ApproveRejectReq to different endpoints. The request's
     * isApprove flag does not pick the endpoint here, so callers choose the method.
     */
    fun setApprove(param: ApproveRejectReq): LiveData<Resource<ApproveRejectRes>> {
        return object : NetworkResource<ApproveRejectRes>(utils) {
            override fun createCall(): Call<ApproveRejectRes> {
                return apiInterface.setApprove(param)
            }
        }.getAsLiveData()
    }

    /**
     * The request is sent as given, with the optional reason left null unless the caller sets it.
     */
    fun setReject(param: ApproveRejectReq): LiveData<Resource<ApproveRejectRes>> {
        return object : NetworkResource<ApproveRejectRes>(utils) {
            override fun createCall(): Call<ApproveRejectRes> {
                return apiInterface.setReject(param)
            }
        }.getAsLiveData()
    }
}
