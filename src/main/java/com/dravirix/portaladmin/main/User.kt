/*
 * User with a name and a mobile number stored as a Long.
 */
package com.dravirix.portaladmin.main

data class User(
    val name: String,
    val mobile: Long
)
