/*
 * Server reply for both steps; responsestatus 200 means success and message feeds the toasts.
 */
package com.dravirix.portaladmin.login

data class LoginRes(
    val corporate: Corporate? = null,
    val response: String? = null,
    val responsestatus: Int? = null,
    val message: String = ""
)
