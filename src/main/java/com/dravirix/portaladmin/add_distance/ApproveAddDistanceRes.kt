/*
 * Server reply type used by both the approve and reject distance calls.
 */
package com.dravirix.portaladmin.add_distance

data class ApproveAddDistanceRes(
    val responsestatus: Int,
    val message: String,
    val tripid: Long
)
