// Stand-in for the Maps SDK's LatLng of Play services (not the real SDK, which Maven Central does
// not serve): a point in degrees.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
