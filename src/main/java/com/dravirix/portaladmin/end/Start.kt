/*
 * A trip's start: date, address, photo text and integer reading.
 */
package com.dravirix.portaladmin.end

data class Start(val date:Long, val address:String, val photo:String, val reading:Int)
