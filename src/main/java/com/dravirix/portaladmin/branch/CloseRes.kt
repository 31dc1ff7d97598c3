/*
 * Reply to a branch close request: status code, message and branch.
 */
package com.dravirix.portaladmin.branch

data class CloseRes(
    val responsestatus: Int,
    val message: String,
    val branch: Int
)
