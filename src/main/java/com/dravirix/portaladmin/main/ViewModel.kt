/*
 * Turns three repository queries into LiveData through switchMap on private trigger LiveData. Each
 * setter stores a value in its trigger, the matching lambda calls the repository with it, and the
 * exposed LiveData forwards that result and drops the previous source.
 */
package com.dravirix.portaladmin.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dravirix.portaladmin.data.Resource

import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>()
    internal val getBranch: LiveData<Resource<Branches>> = Transformations.switchMap(reloadTrigger) {
        repository.getStates()
    }

    fun getStates() {
        // Only the assignment matters: setting false again still fires the trigger and reruns
        // repository.getStates().
        reloadTrigger.value = false
    }

    private val tripCountsReq = MutableLiveData<TripCountsReq>()
    internal val getTripCounts: LiveData<Resource<TripCountsRes>> = Transformations.switchMap(tripCountsReq) {
        repository.getTripCounts(tripCountsReq.value!!)
    }

    fun getTripCounts(param: TripCountsReq) {
        tripCountsReq.value = param
    }

    private val liveStatusReq = MutableLiveData<LiveStatusReq>()
    internal val getLiveStatus: LiveData<Resource<LiveStatusRes>> = Transformations.switchMap(liveStatusReq) {
        repository.getLiveStatus(liveStatusReq.value!!)
    }

    fun getLiveStatus(param: LiveStatusReq) {
        liveStatusReq.value = param
    }
}
