/*
 * Exposes two API calls as LiveData of Resource. Each call builds a new NetworkResource, whose
 * createCall supplies the request to run and whose getAsLiveData returns the observable result.
 * utils is passed into every NetworkResource.
 */
package com.dravirix.portaladmin.distance_approve

import android.content.Context

import androidx.lifecycle.LiveData

import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.remote.ApiInterface
import com.dravirix.portaladmin.data.remote.NetworkResource
import com.dravirix.taskidriver.utils.Utils

import javax.inject.Inject

class Repository @Inject constructor(private val context: Context, private val apiInterface: ApiInterface, private val utils: Utils) {

    /**
     * A separate NetworkResource is made for each call, so two calls with equal params still send
     * two requests.
     */
    fun getDistanceList(param: ApproveReq): LiveData<Resource<ApproveRes>> = object : NetworkResource<ApproveRes>(utils) {
        override fun createCall() = apiInterface.getDistanceList(param)
    }.getAsLiveData()

    fun getHistory(param: HistoryReq): LiveData<Resource<HistoryRes>> = object : NetworkResource<HistoryRes>(utils) {
        override fun createCall() = apiInterface.getHistory(param)
    }.getAsLiveData()
}
