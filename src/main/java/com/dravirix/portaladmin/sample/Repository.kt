/*
 * Wraps network calls in a NetworkResource, which gets a Retrofit call from createCall and hands
 * back its outcome as LiveData of Resource.
 */
package com.dravirix.portaladmin.sample

import android.content.Context

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.remote.ApiInterface
import com.dravirix.portaladmin.data.remote.NetworkResource
import com.dravirix.taskidriver.utils.Utils

import javax.inject.Inject

import retrofit2.Call

class Repository @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val utils: Utils

    ) {
    fun getTest(param: JsonObject): LiveData<Resource<JsonObject>> {
        return object : NetworkResource<JsonObject>(utils) {
            /**
             * NetworkResource calls this override to get the request it runs.
             */
            override fun createCall(): Call<JsonObject> {
                return apiInterface.Test()
            }
        }.getAsLiveData()

    }

}
