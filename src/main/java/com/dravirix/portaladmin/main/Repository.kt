/*
 * Exposes the states, trip-count and live-status API calls as LiveData of Resource. Each method
 * builds an anonymous NetworkResource, given utils, whose createCall supplies the Retrofit Call.
 * getAsLiveData then runs that call and returns the observable result. The dependencies arrive
 * through constructor injection.
 */
package com.dravirix.portaladmin.main

import android.content.Context
import androidx.lifecycle.LiveData
import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.remote.ApiInterface
import com.dravirix.portaladmin.data.remote.NetworkResource
import com.dravirix.taskidriver.utils.Utils
import javax.inject.Inject
import retrofit2.Call

class Repository @Inject constructor(private val context: Context,
                                     private val apiInterface: ApiInterface,
                                     private val utils: Utils){
    fun getStates(): LiveData<Resource<Branches>> {
        // A new NetworkResource object is created on every call, and the request is fixed inside
        // createCall.
        return object : NetworkResource<Branches>(utils) {
            override fun createCall(): Call<Branches> {
                return apiInterface.getStates()
            }
        }.getAsLiveData()
    }

    fun getTripCounts(param: TripCountsReq): LiveData<Resource<TripCountsRes>> {
        return object : NetworkResource<TripCountsRes>(utils) {
            override fun createCall(): Call<TripCountsRes> {
                // param is captured by the anonymous object, so the request uses the value given
                // to this call.
                return apiInterface.getTripCounts(param)
            }
        }.getAsLiveData()
    }

    fun getLiveStatus(param: LiveStatusReq): LiveData<Resource<LiveStatusRes>> {
        return object : NetworkResource<LiveStatusRes>(utils) {
            override fun createCall(): Call<LiveStatusRes> {
                return apiInterface.getLiveStatus(param)
            }
        }.getAsLiveData()
    }
}
