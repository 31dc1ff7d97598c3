/*
 * Result of the states call: status fields plus states with their branches.
 */
package com.dravirix.portaladmin.main

data class Branches(
    val response: String,
    val responsestatus: Int,
    val state: List<StateItem>
)
