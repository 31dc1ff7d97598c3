/*
 * One server page of trips, used only when responsestatus is 200.
 */
package com.dravirix.portaladmin.on_going

data class OnGoingTripsRes(
        val trips: List<TripsItem>,
        val responsestatus: Int,
        val page: Int
)
