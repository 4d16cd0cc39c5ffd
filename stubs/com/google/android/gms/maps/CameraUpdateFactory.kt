// Stand-in for the Maps SDK's CameraUpdateFactory of Play services (not the real SDK): builds the
// camera moves GoogleMap.moveCamera applies.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
