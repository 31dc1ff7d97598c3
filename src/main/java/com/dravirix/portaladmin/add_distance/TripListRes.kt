/*
 * List payload for the add-distance screen, with status and response text.
 */
package com.dravirix.portaladmin.add_distance

data class TripListRes(
    val approvallist: List<ApprovallistItem>,
    val response: String,
    val responsestatus: Int
)
