/*
 * One WFA trip row: route, distance text, leads count, user, branch and a Long date.
 */
package com.dravirix.portaladmin.wfa

data class TripsItem(
    val date: Long,
    val km: String,
    val destination: String,
    val id: Int,
    val leads: Int,
    val source: String,
    val user: String,
    val branch: String
)
