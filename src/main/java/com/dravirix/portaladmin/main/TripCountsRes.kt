/*
 * Trip count response: a numeric response status and a Count payload.
 */
package com.dravirix.portaladmin.main

data class TripCountsRes(
        val responsestatus: Int,
        val count: Count
)
