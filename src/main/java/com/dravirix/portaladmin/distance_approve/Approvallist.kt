/*
 * One approval-history entry: date, distance text, optional reason, approver and status.
 */
package com.dravirix.portaladmin.distance_approve

import com.dravirix.portaladmin.main.Status

data class Approvallist(
    val date: Long,
    val km: String,
    val reason: String? = null,
    val approvedBy: String,
    val status: Status
)
