package my.com.selmezo.deals.ui.locations

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import my.com.selmezo.deals.data.model.DealDetails.Location

/**
 * Opens a deal's location in the map app.
 */
object LocationNavigator {

    @JvmStatic
    fun navigate(activity: Activity, location: Location) {
        // A geo: link with a query puts a labelled pin on the coordinates.
        val uri = Uri.parse(
            "geo:${location.latitude},${location.longitude}?q=" +
                Uri.encode("${location.latitude},${location.longitude}(${location.name})")
        )
        // Without a map app the click does nothing.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (ignore: ActivityNotFoundException) {
        }
    }
}
