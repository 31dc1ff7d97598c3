/*
 * One trip with its leads list, start, end and user.
 */
package com.dravirix.portaladmin.end

data class Trips(
    val id: Int,
    val leads: List<LeadsItem>,
    val start: Start,
    val end: End,
    val user: User
)
