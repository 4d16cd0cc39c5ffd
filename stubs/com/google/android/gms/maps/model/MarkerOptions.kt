// Stand-in for the Maps SDK's MarkerOptions of Play services (not the real SDK): a marker's position
// and icon, set builder-style; a null icon means the default pin.
package com.google.android.gms.maps.model

class MarkerOptions {

    var position: LatLng? = null
        private set

    var icon: BitmapDescriptor? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}
