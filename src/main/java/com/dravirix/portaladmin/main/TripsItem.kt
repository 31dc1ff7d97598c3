/*
 * One trip record pairing a Long id with its location, user and status.
 */
package com.dravirix.portaladmin.main

data class TripsItem(
    val tripid: Long,
    val location: Location,
    val user: User,
    val status: Status
)
