/*
 * Holds one lead's location text, comment, time and map coordinates.
 */
package com.dravirix.portaladmin.end

import com.google.android.gms.maps.model.LatLng

data class LeadsItem(val location:String, val comment:String, val time:Long, val coordinates:LatLng)
