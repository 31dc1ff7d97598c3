/*
 * Request body for the history call, naming the trip by its id.
 */
package com.dravirix.portaladmin.distance_approve

data class HistoryReq(val tripid: Long)
