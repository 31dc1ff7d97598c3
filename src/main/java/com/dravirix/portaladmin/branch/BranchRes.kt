/*
 * Wraps the server's branch list together with its response text and status code.
 */
package com.dravirix.portaladmin.branch

data class BranchRes(
    val response: String,
    val responsestatus: Int,
    val branch: List<BranchItem>
)
