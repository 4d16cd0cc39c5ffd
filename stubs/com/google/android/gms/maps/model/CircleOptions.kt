// Stand-in for the Maps SDK's CircleOptions of Play services (not the real SDK): a circle's centre,
// radius in metres and colours, set builder-style.
package com.google.android.gms.maps.model

class CircleOptions {

    var center: LatLng? = null
        private set

    var radius = 0.0
        private set

    var fillColor = 0
        private set

    var strokeColor = 0
        private set

    fun center(center: LatLng) = apply { this.center = center }

    fun radius(radius: Double) = apply { this.radius = radius }

    fun fillColor(color: Int) = apply { fillColor = color }

    fun strokeColor(color: Int) = apply { strokeColor = color }
}
