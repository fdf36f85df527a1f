/*
 * Stand-in for Google Maps' camera updates (a renderer that no registry serves here).
 */
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

data class CameraUpdate(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
