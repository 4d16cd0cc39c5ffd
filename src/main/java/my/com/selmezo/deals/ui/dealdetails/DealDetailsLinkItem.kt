/*
 * Binds one contact row and wires its taps to DealDetailsActions. The action field alone chooses
 * between phone and website handling, and the same value string is passed for both the click and
 * the long click.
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
 * A row of a deal's details with the merchant's phone number or website: a click calls or opens
 * it, a long click copies it.
 */
class DealDetailsLinkItem(
    private val actions: DealDetailsActions,
    @DrawableRes private val iconRes: Int,
    private val heading: String,
    private val value: String,
    private val action: DealDetailsLinkAction
) : ListItem {

    /**
     * Shares its layout with DealDetailsTextItem and fills the same three views, adding the
     * listeners.
     */
    override fun layoutId(): Int = R.layout.item_deal_details_text

    override fun bind(view: View) {
        ViewCompat.requireViewById<ImageView>(view, R.id.dealDetailsIcon).setImageResource(iconRes)
        ViewCompat.requireViewById<TextView>(view, R.id.dealDetailsHeading).text = heading
        ViewCompat.requireViewById<TextView>(view, R.id.dealDetailsText).text = value
        // Listeners are set on each bind, replacing whatever a reused view had.
        view.setOnClickListener {
            when (action) {
                DealDetailsLinkAction.Phone -> actions.callPhone(value)
                DealDetailsLinkAction.Website -> actions.openUrl(value)
            }
        }
        view.setOnLongClickListener {
            when (action) {
                DealDetailsLinkAction.Phone -> actions.copyPhone(value)
                DealDetailsLinkAction.Website -> actions.copyUrl(value)
            }
            // Marks the long click handled, so no plain click follows it.
            true
        }
    }
}
