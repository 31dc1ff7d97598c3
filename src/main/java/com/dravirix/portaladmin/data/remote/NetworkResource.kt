/*
 * Runs one Retrofit call and reports it as LiveData of Resource, moving from loading to success or
 * error. The request starts in the constructor, so subclasses only supply createCall.
 */
package com.dravirix.portaladmin.data.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.google.gson.stream.MalformedJsonException
import com.dravirix.portaladmin.data.Resource
import com.dravirix.taskidriver.utils.Utils

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class NetworkResource<T>(private val utils: Utils) {
    private val result = MediatorLiveData<Resource<T>>()

    /**
     * Runs on the constructing thread and uses setValue, so a NetworkResource must be built on the
     * main thread.
     */
    init {
        result.value =
            Resource.loading(null)
        val dbSource = MutableLiveData<T>()
        // With no connection, no call is made and the LiveData stays on this error.
        if (shouldFetch()) {
            fetchFromNetwork(dbSource)
        } else {
            result.value =
                Resource.error("Please check the internet connection.")
        }
    }

    fun getAsLiveData(): MutableLiveData<Resource<T>> {

        return result
    }

    private fun fetchFromNetwork(dbSource: MutableLiveData<T>) {
        result.addSource(
            dbSource
        ) { newData ->
            result.setValue(Resource.loading(newData))
        }
        createCall().enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The loading mapping is detached before dbSource is re-added with the success
                // mapping, since MediatorLiveData rejects adding one source with a different
                // observer.
                result.removeSource(dbSource)
                if (!response.isSuccessful) {
                    result.value = Resource.error(response.message())
                    return
                }
                // The value is set before addSource; once the mediator is active the source
                // delivers it, so success arrives now or when observation starts.
                dbSource.value = response.body()
                result.addSource(
                    dbSource
                ) { newData ->
                    result.setValue(
                        Resource.success(newData)
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                LogUtils.e(t.message)
                result.value = Resource.error(getCustomErrorMessage(t))
            }
        })
    }

    private fun getCustomErrorMessage(error: Throwable): String {
        var msg = ""
        // SocketTimeoutException and MalformedJsonException are both IOException subclasses, so
        // any IO failure leaves the message empty.
        if (error is SocketTimeoutException ||
            error is MalformedJsonException ||
            error is IOException
        ) {
        } else if (error is HttpException) {
            msg = error.response()!!.message()
        }
        return msg
    }

    private fun shouldFetch(): Boolean {
        return utils.isConnectedToInternet()
    }

    internal abstract fun createCall(): Call<T>
}
