/*
 * Trip details response: status text, status code and one Trips.
 */
package com.dravirix.portaladmin.end

data class TripDetailsRes(val response: String, val trips:Trips, val responsestatus: Int)
