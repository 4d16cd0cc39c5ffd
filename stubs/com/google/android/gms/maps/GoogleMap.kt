// Stand-in for the Maps SDK's GoogleMap of Play services (not the real SDK, which Maven Central does
// not serve): nothing is rendered; it keeps the circles and markers added and where the camera was
// last moved.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {

    val circles = ArrayList<CircleOptions>()

    val markers = ArrayList<MarkerOptions>()

    // Null until the camera is first moved.
    var cameraTarget: LatLng? = null
        private set

    var cameraZoom = 0f
        private set

    fun addCircle(options: CircleOptions) {
        circles.add(options)
    }

    fun addMarker(options: MarkerOptions) {
        markers.add(options)
    }

    // Jumps at once, without animation.
    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        cameraZoom = update.zoom
    }
}
