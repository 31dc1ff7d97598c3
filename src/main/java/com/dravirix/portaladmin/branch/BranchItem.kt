/*
 * Holds one branch's name, id, open or closed state and close time.
 */
package com.dravirix.portaladmin.branch

data class BranchItem(
    val isClosed: Boolean,
    val name: String,
    val id: Int,
    val closedtime: Long
)
