/*
 * The approval request body, built from the chosen item's tripid and date.
 */
package com.dravirix.portaladmin.add_distance

data class ApproveAddDistanceReq(
    val tripid :Long,
    val date : Long
)
