/*
 * Wraps the two trip API calls so each returns a LiveData of Resource. An anonymous
 * NetworkResource subclass supplies the call through createCall, and getAsLiveData exposes its
 * result.
 */
package com.dravirix.portaladmin.end

import android.content.Context
import androidx.lifecycle.LiveData
import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.remote.ApiInterface
import com.dravirix.portaladmin.data.remote.NetworkResource
import com.dravirix.taskidriver.utils.Utils
import javax.inject.Inject

class Repository @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val utils: Utils,
) {

    fun getEndTrips(param: EndTripsReq): LiveData<Resource<EndTripsRes>> {
        return object : NetworkResource<EndTripsRes>(utils) {
            /**
             * The request is built inside the createCall override, so it is only created when
             * NetworkResource invokes that method.
             */
            override fun createCall() = apiInterface.getEndTrips(param)
        }.getAsLiveData()
    }

    fun getTripsDetails(param: TripDetailsReq): LiveData<Resource<TripDetailsRes>> {
        return object : NetworkResource<TripDetailsRes>(utils) {
            override fun createCall() = apiInterface.getEndTripDetails(param)
        }.getAsLiveData()
    }
}
