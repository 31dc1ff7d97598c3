/*
 * A request to open or close a branch, optionally until timeupto.
 */
package com.dravirix.portaladmin.branch

data class CloseReq(
    val id: Int,
    val isClosed: Boolean,
    var timeupto: Long)
