/*
 * Holds a single date as a string, with data-class equality and copy.
 */
package com.dravirix.portaladmin.distance_approve

data class ApproveReq(val date: String)
