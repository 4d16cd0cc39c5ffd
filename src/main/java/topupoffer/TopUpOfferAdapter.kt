/*
 * Shows top-up offers in a RecyclerView, each as a two-line platform row with its title and
 * subtitle, and reports a tap by the row's position. setOffers replaces the list as a whole; the
 * listener is given a position, not the offer.
 */
package topupoffer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * One row per top-up offer: its title and subtitle. A tap reports the row's position.
 */
class TopUpOfferAdapter(private val listener: OnTopUpOfferSelectedListener) :
    RecyclerView.Adapter<TopUpOfferAdapter.TopUpOfferViewHolder>() {

    private var offers: List<SegmentOfOne.TopUpOffer> = emptyList()

    /**
     * Redraws every row, since no per-item change is worked out.
     */
    fun setOffers(offers: List<SegmentOfOne.TopUpOffer>) {
        this.offers = offers
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpOfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return TopUpOfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: TopUpOfferViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    inner class TopUpOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.requireViewById<TextView>(android.R.id.text1)
        private val subtitle = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(offer: SegmentOfOne.TopUpOffer) {
            title.text = offer.offerTitle
            subtitle.text = offer.offerSubtitle
            // The position is read when the row is tapped, not when it is bound, so a row that has
            // moved since binding reports its current place; a row being removed gives NO_POSITION
            // and the tap is ignored.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onOfferSelected(position)
            }
        }
    }
}
