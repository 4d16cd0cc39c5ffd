package mu.passes

import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.page.MuPassesNavigator
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * One row per Hotlink Mu pass offer: its title and subtitle. A tap logs the click and opens the
 * offer through the navigator.
 */
class MuPassesOfferAdapter(
    private val navigator: MuPassesNavigator,
    private val analyticsManager: AnalyticsTracker
) : RecyclerView.Adapter<MuPassesOfferAdapter.OfferViewHolder>() {

    private var offers: List<SegmentOfOne.Offer> = emptyList()

    // Null entries are left out.
    fun submitOffers(offers: List<SegmentOfOne.Offer?>) {
        this.offers = offers.filterNotNull()
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    inner class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.requireViewById<TextView>(android.R.id.text1)
        private val subtitle = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(offer: SegmentOfOne.Offer) {
            title.text = offer.offerTitle
            subtitle.text = offer.offerSubtitle
            itemView.setOnClickListener {
                analyticsManager.trackEventWithCategory(
                    SCREEN, "Internet", offer.offerGaTitle, SCREEN, (offer.amount ?: 0).toString(), "Passes Click"
                )
                navigator.onOfferSelected(SCREEN, offer)
            }
        }
    }

    private companion object {
        const val SCREEN = "Internet - HotlinkMu"
    }
}
