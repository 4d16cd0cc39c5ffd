// Stand-in for the Maps SDK's CameraUpdate of Play services (not the real SDK): the point the camera
// moves to and its zoom level.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)
