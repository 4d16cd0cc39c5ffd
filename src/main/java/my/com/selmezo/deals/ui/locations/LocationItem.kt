package my.com.selmezo.deals.ui.locations

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.DealDetails.Location
import my.com.selmezo.deals.ui.widgets.list.ListItem

/**
 * A row of the locations list: the first location's name and address beside an icon. A click shows
 * the locations, a long click offers the first one's coordinates.
 */
class LocationItem(
    private val view: LocationsView,
    @DrawableRes private val iconRes: Int,
    private val locations: List<Location>,
    // The title of the locations screen; the first outlet's name when not given.
    private val title: String? = null
) : ListItem {

    override fun layoutId(): Int = R.layout.item_deals_location

    override fun bind(view: View) {
        val location = locations.firstOrNull()
        ViewCompat.requireViewById<ImageView>(view, R.id.locationIcon).setImageResource(iconRes)
        ViewCompat.requireViewById<TextView>(view, R.id.locationName).text = location?.name
        ViewCompat.requireViewById<TextView>(view, R.id.locationAddress).text = location?.address
        view.setOnClickListener { this.view.showLocations(locations, title ?: location?.name ?: "") }
        view.setOnLongClickListener {
            location?.let { this.view.openMap("${it.latitude},${it.longitude}") }
            location != null
        }
    }
}
