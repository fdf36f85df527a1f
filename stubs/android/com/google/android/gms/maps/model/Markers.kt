/*
 * Stand-in for Google Maps' marker model classes (a renderer that no registry serves here).
 */
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

class MarkerOptions {
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var position: LatLng? = null
        private set

    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun position(position: LatLng) = apply { this.position = position }
}

class Marker(val title: String?, val snippet: String?, val position: LatLng?) {
    var tag: Any? = null
}
