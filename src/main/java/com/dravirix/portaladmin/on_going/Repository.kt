/*
 * Wraps three API calls, each in an anonymous NetworkResource whose createCall hands over the
 * Retrofit Call. The call's outcome is returned as LiveData of Resource. Every method invocation
 * builds a fresh NetworkResource and so a fresh LiveData. The ViewModel passes these on to the
 * activity's observers.
 */
package com.dravirix.portaladmin.on_going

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

    fun getOnGoingTrips(param: OnGoingTripsReq): LiveData<Resource<OnGoingTripsRes>> {
        return object : NetworkResource<OnGoingTripsRes>(utils) {

            override fun createCall(): Call<OnGoingTripsRes> {
                return apiInterface.getOnGoingTrips(param)
            }

        }.getAsLiveData()
    }

    fun getFilters(): LiveData<Resource<FilterRes>> {
        return object : NetworkResource<FilterRes>(utils) {

            override fun createCall(): Call<FilterRes> {
                return apiInterface.getFilters()
            }

        }.getAsLiveData()
    }

    /**
     * Reuses the end-trip details endpoint and its request and response types for on-going trips.
     */
    fun getTripsDetails(param: TripDetailsReq): LiveData<Resource<TripDetailsRes>> {
        return object : NetworkResource<TripDetailsRes>(utils) {

            override fun createCall(): Call<TripDetailsRes> {
                return apiInterface.getEndTripDetails(param)
            }

        }.getAsLiveData()
    }
}
