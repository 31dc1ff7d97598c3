/*
 * Declares the Retrofit endpoints the admin app calls, each a POST whose path joins a BuildConfig
 * prefix to a relative path at compile time, as annotation arguments must be constants. Every
 * method returns an unstarted Call that the caller, such as NetworkResource, enqueues. A @Body
 * parameter is written as the request body by the configured converter, and methods without one
 * send an empty POST. Most paths use NORMAL; getLiveStatus alone uses TRIP.
 */
package com.dravirix.portaladmin.data.remote

import com.google.gson.JsonObject
import com.dravirix.portaladmin.BuildConfig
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

    @POST(BuildConfig.NORMAL + "version")
    fun versionCheck(): Call<SplashRes>

    /**
     * requestOtp and verifyOtp share LoginReq and LoginRes, differing only in path.
     */
    @POST(BuildConfig.NORMAL + "mobile_verification")
    fun requestOtp(@Body param: LoginReq): Call<LoginRes>

    @POST(BuildConfig.NORMAL + "login")
    fun verifyOtp(@Body param: LoginReq): Call<LoginRes>

    /**
     * Posts to branch and returns Branches, a different type and path from getBranches, which uses
     * branch/list.
     */
    @POST(BuildConfig.NORMAL + "branch")
    fun getStates(): Call<Branches>

    @POST(BuildConfig.TRIP + "trip/location")
    fun getLiveStatus(@Body param: LiveStatusReq): Call<LiveStatusRes>

    @POST(BuildConfig.NORMAL + "trip/count")
    fun getTripCounts(@Body param: TripCountsReq): Call<TripCountsRes>

    @POST(BuildConfig.NORMAL + "trip/wfa")
    fun getWFATrips(@Body param: WFATripsReq): Call<WFATripsRes>

    @POST(BuildConfig.NORMAL + "trip/status")
    fun getFilters(): Call<FilterRes>

    @POST(BuildConfig.NORMAL + "trip/ongoing")
    fun getOnGoingTrips(@Body param: OnGoingTripsReq): Call<OnGoingTripsRes>

    @POST(BuildConfig.NORMAL + "trip/details")
    fun getEndTripDetails(@Body param: TripDetailsReq): Call<TripDetailsRes>

    @POST(BuildConfig.NORMAL + "trip/end")
    fun getEndTrips(@Body param: EndTripsReq): Call<EndTripsRes>

    /**
     * setApprove and setReject take the same ApproveRejectReq and return ApproveRejectRes; only
     * the path decides the action.
     */
    @POST(BuildConfig.NORMAL + "trip/approve")
    fun setApprove(@Body param: ApproveRejectReq): Call<ApproveRejectRes>

    @POST(BuildConfig.NORMAL + "trip/reject")
    fun setReject(@Body param: ApproveRejectReq): Call<ApproveRejectRes>

    /**
     * Takes no body; the approve and reject calls below take different request types but share
     * ApproveAddDistanceRes.
     */
    @POST(BuildConfig.NORMAL + "kmapproval")
    fun getAddDistance(): Call<TripListRes>

    @POST(BuildConfig.NORMAL + "kmapproval/history/list")
    fun getDistanceList(@Body param: ApproveReq): Call<ApproveRes>

    @POST(BuildConfig.NORMAL + "kmapproval/approve")
    fun approveAddDistance(@Body param: ApproveAddDistanceReq): Call<ApproveAddDistanceRes>

    @POST(BuildConfig.NORMAL + "kmapproval/reject")
    fun rejectAddDistance(@Body param: RejectAddDistanceReq): Call<ApproveAddDistanceRes>

    @POST(BuildConfig.NORMAL + "branch/list")
    fun getBranches(): Call<BranchRes>

    /**
     * Called by the branch Repository.setClose, with the CloseReq sent as the request body.
     */
    @POST(BuildConfig.NORMAL + "branch/update")
    fun setClose(@Body param: CloseReq): Call<CloseRes>
    /**
     * Takes HistoryReq and is separate from the list call at kmapproval/history/list.
     */
    @POST(BuildConfig.NORMAL + "kmapproval/history/get")
    fun getHistory(@Body param: HistoryReq): Call<HistoryRes>
    /**
     * Posts to the same branch/update path as setClose but with no body, returning the reply as a
     * raw Gson JsonObject.
     */
    @POST(BuildConfig.NORMAL + "branch/update")
    fun Test(): Call<JsonObject>
}
