/*
 * Server reply to an approve or reject call: status, id, message.
 */
package com.dravirix.portaladmin.wfa

data class ApproveRejectRes(
    val responsestatus: Int,
    val id: Int,
    val message: String
)
