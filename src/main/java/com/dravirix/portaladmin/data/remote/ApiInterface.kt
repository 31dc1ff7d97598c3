package com.dravirix.portaladmin.data.remote

import com.google.gson.JsonObject
import com.dravirix.portaladmin.add_distance.ApproveAddDistanceReq
import com.dravirix.portaladmin.add_distance.ApproveAddDistanceRes
import com.dravirix.portaladmin.add_distance.RejectAddDistanceReq
import com.dravirix.portaladmin.add_distance.TripListRes
import com.dravirix.portaladmin.branch.BranchRes
import com.dravirix.portaladmin.branch.CloseReq
import com.dravirix.portaladmin.branch.CloseRes
import com.dravirix.portaladmin.distance_approve.ApproveReq
import com.dravirix.portaladmin.distance_approve.ApproveRes
import com.dravirix.portaladmin.distance_approve.HistoryReq
import com.dravirix.portaladmin.distance_approve.HistoryRes
import com.dravirix.portaladmin.end.EndTripsReq
import com.dravirix.portaladmin.end.EndTripsRes
import com.dravirix.portaladmin.end.TripDetailsReq
import com.dravirix.portaladmin.end.TripDetailsRes
import com.dravirix.portaladmin.login.LoginReq
import com.dravirix.portaladmin.login.LoginRes
import com.dravirix.portaladmin.main.Branches
import com.dravirix.portaladmin.main.LiveStatusReq
import com.dravirix.portaladmin.main.LiveStatusRes
import com.dravirix.portaladmin.main.TripCountsReq
import com.dravirix.portaladmin.main.TripCountsRes
import com.dravirix.portaladmin.on_going.FilterRes
import com.dravirix.portaladmin.on_going.OnGoingTripsReq
import com.dravirix.portaladmin.on_going.OnGoingTripsRes
import com.dravirix.portaladmin.splash.SplashRes
import com.dravirix.portaladmin.wfa.ApproveRejectReq
import com.dravirix.portaladmin.wfa.ApproveRejectRes
import com.dravirix.portaladmin.wfa.WFATripsReq
import com.dravirix.portaladmin.wfa.WFATripsRes

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {

    @POST("adminbackend/corporate/android/v1/version")
    fun versionCheck(): Call<SplashRes>

    @POST("adminbackend/corporate/android/v1/mobile_verification")
    fun requestOtp(@Body param: LoginReq): Call<LoginRes>

    @POST("adminbackend/corporate/android/v1/login")
    fun verifyOtp(@Body param: LoginReq): Call<LoginRes>

    @POST("adminbackend/corporate/android/v1/branch")
    fun getStates(): Call<Branches>

    @POST("trip/android/corporate/v1/trip/location")
    fun getLiveStatus(@Body param: LiveStatusReq): Call<LiveStatusRes>

    @POST("adminbackend/corporate/android/v1/trip/count")
    fun getTripCounts(@Body param: TripCountsReq): Call<TripCountsRes>

    @POST("adminbackend/corporate/android/v1/trip/wfa")
    fun getWFATrips(@Body param: WFATripsReq): Call<WFATripsRes>

    @POST("adminbackend/corporate/android/v1/trip/status")
    fun getFilters(): Call<FilterRes>

    @POST("adminbackend/corporate/android/v1/trip/ongoing")
    fun getOnGoingTrips(@Body param: OnGoingTripsReq): Call<OnGoingTripsRes>

    @POST("adminbackend/corporate/android/v1/trip/details")
    fun getEndTripDetails(@Body param: TripDetailsReq): Call<TripDetailsRes>

    @POST("adminbackend/corporate/android/v1/trip/end")
    fun getEndTrips(@Body param: EndTripsReq): Call<EndTripsRes>

    @POST("adminbackend/corporate/android/v1/trip/approve")
    fun setApprove(@Body param: ApproveRejectReq): Call<ApproveRejectRes>

    @POST("adminbackend/corporate/android/v1/trip/reject")
    fun setReject(@Body param: ApproveRejectReq): Call<ApproveRejectRes>

    @POST("adminbackend/corporate/android/v1/kmapproval")
    fun getAddDistance(): Call<TripListRes>

    @POST("adminbackend/corporate/android/v1/kmapproval/history/list")
    fun getDistanceList(@Body param: ApproveReq): Call<ApproveRes>

    @POST("adminbackend/corporate/android/v1/kmapproval/approve")
    fun approveAddDistance(@Body param: ApproveAddDistanceReq): Call<ApproveAddDistanceRes>

    @POST("adminbackend/corporate/android/v1/kmapproval/reject")
    fun rejectAddDistance(@Body param: RejectAddDistanceReq): Call<ApproveAddDistanceRes>

    @POST("adminbackend/corporate/android/v1/branch/list")
    fun getBranches(): Call<BranchRes>

    @POST("adminbackend/corporate/android/v1/branch/update")
    fun setClose(@Body param: CloseReq): Call<CloseRes>
    @POST("adminbackend/corporate/android/v1/kmapproval/history/get")
    fun getHistory(@Body param: HistoryReq): Call<HistoryRes>
    @POST("adminbackend/corporate/android/v1/branch/update")
    fun Test(): Call<JsonObject>
}
