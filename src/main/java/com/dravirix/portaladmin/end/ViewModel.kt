/*
 * Each setter stores a request, and switchMap maps it to the matching Repository LiveData.
 */
package com.dravirix.portaladmin.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject

class ViewModel @Inject constructor
    (repository: Repository
) : androidx.lifecycle.ViewModel() {


    private val endTripsReq = MutableLiveData<EndTripsReq>()
    // Each new request replaces the observed source, so an earlier request's results stop reaching
    // observers.
    internal val getEndTrips = Transformations.switchMap(endTripsReq) {
        repository.getEndTrips(endTripsReq.value!!)
    }

    fun getEndTrips(param: EndTripsReq) {
        // Uses setValue, so this must be called from the main thread.
        endTripsReq.value = param
    }

    private val tripDetailsReq = MutableLiveData<TripDetailsReq>()
    internal val getTripsDetails = Transformations.switchMap(tripDetailsReq) {
        repository.getTripsDetails(tripDetailsReq.value!!)
    }

    fun getTripsDetails(param: TripDetailsReq) {
        tripDetailsReq.value = param
    }
}
