/*
 * Latitude and longitude pair; both default to null, so either may be absent.
 */
package com.dravirix.portaladmin.main

data class Location(
    val lat: Double? = null,
    val lng: Double? = null
)
