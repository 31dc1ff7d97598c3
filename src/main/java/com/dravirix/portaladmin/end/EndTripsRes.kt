/*
 * Reply with a page of trips; the activity only accepts responsestatus 200.
 */
package com.dravirix.portaladmin.end

data class EndTripsRes(
    val trips: List<TripsItem>,
    val responsestatus: Int,
    val page: Int
)
