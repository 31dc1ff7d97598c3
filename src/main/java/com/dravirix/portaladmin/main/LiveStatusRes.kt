/*
 * Result of getLiveStatus: the trips list plus response text and status code.
 */
package com.dravirix.portaladmin.main

data class LiveStatusRes(
    val trips: List<TripsItem>,
    val response: String,
    val responsestatus: Int
)
