package my.com.selmezo.deals.ui.dealdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import my.com.selmezo.deals.R
import my.com.selmezo.deals.ui.widgets.list.ListItem

/**
 * The heading row of a deal's details: its title, the hot-deal badge (none when hotDealImageId
 * is 0) and how long the deal is valid.
 */
class DealDetailsImageItem(
    private val title: String,
    private val hotDealImageId: Int,
    private val validity: String
) : ListItem {

    override fun layoutId(): Int = R.layout.item_deal_details_image

    override fun bind(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.dealDetailsTitle).text = title
        ViewCompat.requireViewById<TextView>(view, R.id.dealDetailsValidity).text = validity
        val badge = ViewCompat.requireViewById<ImageView>(view, R.id.dealDetailsHotDeal)
        if (hotDealImageId != 0) {
            badge.setImageResource(hotDealImageId)
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }
}
