// Stand-in for the model classes of Google Maps (com.google.android.gms:play-services-maps), beside the map's
// own stand-in in the package above: the members that MainActivity, CommonUtil and the leads' coordinates use.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }

    // Where the icon meets the position, and whether it lies flat on the map: nothing is drawn here
    fun anchor(u: Float, v: Float) = this

    fun flat(flat: Boolean) = this

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker(val title: String?, val position: LatLng?, val icon: BitmapDescriptor?) {
    var tag: Any? = null
}
