/*
 * Plain status entry with an id, a name and a colour string.
 */
package com.dravirix.portaladmin.main

data class Status(
    val color: String,
    val name: String,
    val id: Int
)
