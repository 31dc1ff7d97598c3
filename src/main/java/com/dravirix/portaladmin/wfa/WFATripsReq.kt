/*
 * Bundles state, branch, date and page into one immutable value.
 */
package com.dravirix.portaladmin.wfa

data class WFATripsReq(
    val state: Int,
    val branch: Int,
    val date: String,
    val page: Int,
)
