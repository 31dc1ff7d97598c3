/*
 * Request body naming the single trip whose details are fetched.
 */
package com.dravirix.portaladmin.end

data class TripDetailsReq(
    val tripid: Int
)
