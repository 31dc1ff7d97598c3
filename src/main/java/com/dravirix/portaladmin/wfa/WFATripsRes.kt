/*
 * Bundles a list of TripsItem with an integer response status and page.
 */
package com.dravirix.portaladmin.wfa

data class WFATripsRes(
    val trips: List<TripsItem>,
    val responsestatus: Int,
    val page: Int
)
