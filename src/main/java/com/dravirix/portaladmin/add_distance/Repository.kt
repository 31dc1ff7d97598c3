/*
 * Wraps the three add-distance API calls. Each one is an anonymous NetworkResource whose
 * createCall supplies the Retrofit Call, and getAsLiveData turns that resource into LiveData for
 * the ViewModel. Every method call builds a new resource object, so each trigger fired in the
 * ViewModel gets its own LiveData to switch to.
 */
package com.dravirix.portaladmin.add_distance

import android.content.Context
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

    fun getAddDistance() =
        object : NetworkResource<TripListRes>(utils) {
            override fun createCall(): Call<TripListRes> {
                return apiInterface.getAddDistance(
                )
            }
        }.getAsLiveData()

    fun approveAddDistance(param: ApproveAddDistanceReq) =
        object : NetworkResource<ApproveAddDistanceRes>(utils) {
            override fun createCall(): Call<ApproveAddDistanceRes> {
                return apiInterface.approveAddDistance(param)
            }
        }.getAsLiveData()

    fun rejectAddDistance(param: RejectAddDistanceReq) =
        object : NetworkResource<ApproveAddDistanceRes>(utils) {
            // Reject reuses ApproveAddDistanceRes as its reply type.
            override fun createCall(): Call<ApproveAddDistanceRes> {
                return apiInterface.rejectAddDistance(param)
            }
        }.getAsLiveData()
}
