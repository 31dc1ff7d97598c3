/*
 * Turns the version-check endpoint into observable state: versionCheck wraps the Retrofit call in
 * an anonymous NetworkResource and returns that resource's LiveData of Resource.
 */
package com.dravirix.portaladmin.splash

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
     * Each call builds a new NetworkResource and returns its own LiveData.
     */
    fun versionCheck(): LiveData<Resource<SplashRes>> {
        return object : NetworkResource<SplashRes>(utils) {
            override fun createCall(): Call<SplashRes> = apiInterface.versionCheck()
        }.getAsLiveData()
    }
}
