/*
 * Holds one trip's fields, with the date as a Long and a nested StatusItem.
 */
package com.dravirix.portaladmin.on_going

data class TripsItem(
    val date: Long,
    val km: String,
    val destination: String,
    val id: Int,
    val source: String,
    val user: String,
    val branch: String,
    val leads: Int,
    val status: StatusItem
)
