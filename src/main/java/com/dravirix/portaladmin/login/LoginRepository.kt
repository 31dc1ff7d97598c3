/*
 * Wraps the two login API calls in NetworkResource objects, whose createCall supplies the Retrofit
 * call and whose getAsLiveData exposes the result as LiveData of Resource. Each method builds a
 * new NetworkResource, so each call makes its own request. The request parameter is nullable but
 * asserted non-null inside createCall, so a null only fails once that call is built.
 */
package com.dravirix.portaladmin.login

import android.content.Context
import androidx.lifecycle.LiveData
import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.remote.ApiInterface
import com.dravirix.portaladmin.data.remote.NetworkResource
import com.dravirix.taskidriver.utils.Utils
import javax.inject.Inject
import retrofit2.Call

class LoginRepository @Inject
constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val utils: Utils
) {
    fun mobileVerification(request: LoginReq?): LiveData<Resource<LoginRes>> {
        return object : NetworkResource<LoginRes>(utils) {
            override fun createCall(): Call<LoginRes> {
                return apiInterface.requestOtp(param = request!!)
            }
        }.getAsLiveData()
    }

    fun login(request: LoginReq?): LiveData<Resource<LoginRes>> {
        return object : NetworkResource<LoginRes>(utils) {
            override fun createCall(): Call<LoginRes> {
                return apiInterface.verifyOtp(param = request!!)
            }
        }.getAsLiveData()
    }
}
