/*
 * Optional corporate name and app token, both null by default.
 */
package com.dravirix.portaladmin.login

data class Corporate(
    val name: String? = null,
    val apptoken: String? = null
)
