/*
 * Binds a static row of deal details: the icon, heading and text are fixed at construction, and
 * nothing on the row reacts to taps.
 */
package my.com.selmezo.deals.ui.dealdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import my.com.selmezo.deals.R
import my.com.selmezo.deals.ui.widgets.list.ListItem

/**
 * A row of a deal's details with an icon, a heading and a text (the terms).
 */
class DealDetailsTextItem(
    @DrawableRes private val iconRes: Int,
    private val heading: String,
    private val text: String
) : ListItem {

    override fun layoutId(): Int = R.layout.item_deal_details_text

    /**
     * Fills the three views looked up by id; requireViewById throws if the layout lacks one.
     */
    override fun bind(view: View) {
        ViewCompat.requireViewById<ImageView>(view, R.id.dealDetailsIcon).setImageResource(iconRes)
        ViewCompat.requireViewById<TextView>(view, R.id.dealDetailsHeading).text = heading
        ViewCompat.requireViewById<TextView>(view, R.id.dealDetailsText).text = text
    }
}
