/*
 * Request body naming a trip, an optional reason and an approve flag.
 */
package com.dravirix.portaladmin.wfa

data class ApproveRejectReq(
    val tripid: Int,
    val reason: String? = null,
    val isApprove: Boolean
)
