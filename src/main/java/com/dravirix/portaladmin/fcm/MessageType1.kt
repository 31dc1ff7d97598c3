/*
 * Fields of a push message: display texts, a type code and a trip id.
 */
package com.dravirix.portaladmin.fcm

data class MessageType1(
    val text: String,
    val title: String,
    val type: Int,
    val tripid: Long
)
