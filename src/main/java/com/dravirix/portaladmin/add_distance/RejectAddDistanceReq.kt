/*
 * Request body for rejecting a trip's added distance, with a reason.
 */
package com.dravirix.portaladmin.add_distance

data class RejectAddDistanceReq(
    val tripid: Long,
    val date: Long,
    val reason: String
)
