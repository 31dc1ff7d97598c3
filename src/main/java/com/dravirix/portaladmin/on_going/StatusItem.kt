/*
 * A filter option made of a display colour, a label, and the id sent as the status.
 */
package com.dravirix.portaladmin.on_going

data class StatusItem(
        val colour: String,
        val status: String,
        val id: Int
)
