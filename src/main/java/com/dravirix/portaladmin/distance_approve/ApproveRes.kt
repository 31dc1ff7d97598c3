/*
 * Server reply carrying the trip list, a message text and a numeric status code.
 */
package com.dravirix.portaladmin.distance_approve

data class ApproveRes(
    val approvallist: List<ApprovallistItem>,
    val response: String,
    val responsestatus: Int
)
