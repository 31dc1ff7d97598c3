/*
 * One pending distance request; its tripid and date identify it when it is approved or rejected.
 */
package com.dravirix.portaladmin.add_distance

data class ApprovallistItem(
    val km: String,
    val totalapproved: String,
    val id: Long,
    val tripid: Long,
    val displayid: Long,
    val comment: String,
    val mobile: String,
    val source: String,
    val destination : String,
    val user: String,
    val branch: String,
    val date: Long
)
