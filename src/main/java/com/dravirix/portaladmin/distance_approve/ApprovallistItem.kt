/*
 * One trip row of the approval list; date holds epoch milliseconds, formatted by
 * DistanceApproveAdapter.
 */
package com.dravirix.portaladmin.distance_approve

data class ApprovallistItem(
    val date: Long,
    val totalapproved: String,
    val destination: String,
    val mobile: Long,
    val tripid: Long,
    val id: Int,
    val displayid: Int,
    val source: String,
    val user: String,
    val branch: String
)
