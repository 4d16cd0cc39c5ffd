/*
 * Location helpers: a coarse-location permission check that treats a null context as not granted,
 * and a launcher that opens a geo URI for given coordinates and a name.
 */
package app.preferences

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import java.util.Locale

fun hasCoarseLocationPermission(context: Context?) : Boolean {
    val permission = android.Manifest.permission.ACCESS_COARSE_LOCATION
    val granted = android.content.pm.PackageManager.PERMISSION_GRANTED

    val result = context != null && ContextCompat
        .checkSelfPermission(context, permission) == granted
    return result
}

fun openMap(context: Context, lat: Double?, lng: Double?, name: String) {
    // Locale.ENGLISH keeps a dot as the decimal separator. For example, 1.5, 103.8 and "Cafe" give
    // "geo:1.500000,103.800000?q=Cafe". A null coordinate is formatted as "null", and the name is
    // inserted without URL encoding.
    val uriString = String.format(Locale.ENGLISH, "geo:%1\$f,%2\$f?q=%3\$s", lat, lng, name)
    val uri: Uri = Uri.parse(uriString)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        // When no app can handle the URI, the exception is swallowed and nothing happens.
        context.startActivity(intent)
    } catch (ignored: ActivityNotFoundException) {
    }
}
