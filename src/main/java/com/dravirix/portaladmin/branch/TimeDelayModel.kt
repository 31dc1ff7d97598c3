/*
 * Holds a delay split into hour and minute parts.
 */
package com.dravirix.portaladmin.branch

data class TimeDelayModel(
    val hour: Int,
    val min: Int
)
