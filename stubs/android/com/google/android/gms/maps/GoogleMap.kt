/*
 * Stand-in for Google Maps' map (a renderer that no registry serves here): keeps the markers, their
 * tags and the camera, and passes info-window taps to the listener.
 */
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {
    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    val markers = ArrayList<Marker>()
    var camera: CameraUpdate? = null
        private set
    private var infoWindowClickListener: OnInfoWindowClickListener? = null

    fun clear() = markers.clear()

    fun addMarker(options: MarkerOptions): Marker =
        Marker(options.title, options.snippet, options.position).also { markers.add(it) }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    /** What a tap on the marker's info window does on a device. */
    fun clickInfoWindow(marker: Marker) {
        infoWindowClickListener?.onInfoWindowClick(marker)
    }
}
