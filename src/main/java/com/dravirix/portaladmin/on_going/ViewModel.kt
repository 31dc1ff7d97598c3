/*
 * Holds three request triggers, each a MutableLiveData, and exposes a switchMap of each onto a
 * repository call. A screen observes the exposed LiveData, then calls the matching method to start
 * a load. Each new trigger value makes the observer switch to the repository's fresh LiveData and
 * drop the previous one.
 */
package com.dravirix.portaladmin.on_going

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dravirix.portaladmin.end.TripDetailsReq

import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {

    private val onGoingTripsReq = MutableLiveData<OnGoingTripsReq>()

    internal val getOnGoingTrips = Transformations.switchMap(onGoingTripsReq) {
        repository.getOnGoingTrips(onGoingTripsReq.value!!)
    }

    private val triggerGetFilters: MutableLiveData<Boolean> = MutableLiveData()
    internal val getFilters = Transformations.switchMap(triggerGetFilters) {
        repository.getFilters()
    }

    private val tripDetailsReq = MutableLiveData<TripDetailsReq>()
    internal val getTripsDetails = Transformations.switchMap(tripDetailsReq) {
        repository.getTripsDetails(tripDetailsReq.value!!)
    }


    fun getOnGoingTrips(param: OnGoingTripsReq) {
        onGoingTripsReq.value = param
    }

    fun getFilters() {
        // The Boolean is ignored; setting any value fires a filters reload.
        triggerGetFilters.value = false
    }

    fun getTripsDetails(param: TripDetailsReq) {
        tripDetailsReq.value = param
    }
}
