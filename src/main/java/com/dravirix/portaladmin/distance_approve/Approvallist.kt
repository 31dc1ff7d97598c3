package com.dravirix.portaladmin.distance_approve

data class Approvallist(
    val date: Long,
    val km: String,
    val reason: String? = null,
    val approvedBy: String,
    val status: Status
)
