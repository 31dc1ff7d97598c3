/*
 * Filter parameters sent to the server for the on-going trips list.
 */
package com.dravirix.portaladmin.on_going

data class OnGoingTripsReq(
        val state: Int,
        val branch: Int,
        val date: String,
        val status: Int,
        val page: Int
)
