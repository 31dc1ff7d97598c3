/*
 * Turns the branch Retrofit calls into LiveData of Resource, each method wrapping one call in an
 * anonymous NetworkResource whose createCall supplies it.
 */
package com.dravirix.portaladmin.branch

import android.content.Context

import androidx.lifecycle.LiveData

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

    /**
     * Constructing the NetworkResource starts the request at once, so each call sends a fresh
     * request and returns a new LiveData that emits loading, then success or error.
     */
    fun getBranches(): LiveData<Resource<BranchRes>> {

        return object : NetworkResource<BranchRes>(utils) {
            override fun createCall(): Call<BranchRes> {

                return apiInterface.getBranches()

            }
        }.getAsLiveData()
    }

    /**
     * param becomes the POST body of branch/update.
     */
    fun setClose(param: CloseReq): LiveData<Resource<CloseRes>> {

        return object : NetworkResource<CloseRes>(utils) {
            override fun createCall(): Call<CloseRes> {

                return apiInterface.setClose(param)

            }
        }.getAsLiveData()
    }
}
