/*
 * Request for one page of end trips, filtered by state, branch and date string.
 */
package com.dravirix.portaladmin.end

data class EndTripsReq(
    val state: Int,
    val branch: Int,
    val date: String,
    val page: Int
)
