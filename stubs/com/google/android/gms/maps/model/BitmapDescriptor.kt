// Stand-in for the Maps SDK's BitmapDescriptor of Play services (not the real SDK): the image a
// marker is drawn with.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)
