// Stand-in for the Maps SDK's BitmapDescriptorFactory of Play services (not the real SDK): wraps a
// bitmap as a marker image.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
