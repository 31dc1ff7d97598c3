// Stand-in for Google Maps (com.google.android.gms:play-services-maps): on a phone the map is drawn by Google
// Play services' renderer, which isn't here. These are the classes MainActivity calls. The map keeps what it is
// given (markers with their title, position and icon; the camera's last move) and draws nothing;
// tap(marker) is a person's tap on a marker and reaches the marker click listener.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class CameraUpdate internal constructor(val target: LatLng?, val zoom: Float?, val bounds: LatLngBounds?)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom, null)

    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(null, null, bounds)
}

class GoogleMap internal constructor() {
    private var onMarkerClickListener: OnMarkerClickListener? = null
    val markers = ArrayList<Marker>()
    var camera: CameraUpdate? = null
        private set

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun clear() = markers.clear()

    fun addMarker(options: MarkerOptions) = Marker(options.title, options.position, options.icon).also { markers.add(it) }

    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun tap(marker: Marker) = onMarkerClickListener?.onMarkerClick(marker) ?: false
}
