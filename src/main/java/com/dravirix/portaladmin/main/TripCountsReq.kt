/*
 * Trip count request: integer state and branch, and a date string.
 */
package com.dravirix.portaladmin.main

data class TripCountsReq(
        val state: Int,
        val branch: Int,
        val date: String
)
