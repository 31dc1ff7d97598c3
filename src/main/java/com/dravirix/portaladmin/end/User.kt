/*
 * A trip's user, with mobile stored as Long and name.
 */
package com.dravirix.portaladmin.end

data class User(val mobile:Long, val name:String)
