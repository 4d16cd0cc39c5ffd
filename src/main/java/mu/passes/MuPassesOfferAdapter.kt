/*
 * Shows a list of pass offers. submitOffers replaces the whole list and redraws every row. Each
 * bound row gets a fresh OfferItemViewModel carrying the adapter's navigator and tracker, so the
 * row itself logs and opens a tapped offer.
 */
package mu.passes

import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.page.MuPassesNavigator
import app.ui.binding.ListItemBinding2
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * One row per Hotlink Mu pass offer, bound to an OfferItemViewModel, which logs a tap and opens the
 * offer through the navigator.
 */
class MuPassesOfferAdapter(
    private val navigator: MuPassesNavigator,
    private val analyticsManager: AnalyticsTracker
) : RecyclerView.Adapter<MuPassesOfferAdapter.OfferViewHolder>() {

    private var offers: List<SegmentOfOne.Offer> = emptyList()

    // Null entries are left out.
    fun submitOffers(offers: List<SegmentOfOne.Offer?>) {
        // Filtering keeps positions dense, so position always indexes offers; a list holding only
        // nulls gives zero rows.
        this.offers = offers.filterNotNull()
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfferViewHolder(ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    inner class OfferViewHolder(private val binding: ListItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: SegmentOfOne.Offer) {
            binding.setItem(OfferItemViewModel(offer, navigator, analyticsManager))
            // Applies the new item at once, so a reused row does not briefly show its previous
            // offer.
            binding.executePendingBindings()
        }
    }
}
