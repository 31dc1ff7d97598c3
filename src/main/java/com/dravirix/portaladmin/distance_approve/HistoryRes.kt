/*
 * History response: the approval entries plus a message and a numeric status.
 */
package com.dravirix.portaladmin.distance_approve

data class HistoryRes(val approvallist: List<Approvallist>, val response: String, val responsestatus: Int)
