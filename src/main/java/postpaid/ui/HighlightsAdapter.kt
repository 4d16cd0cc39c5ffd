/*
 * Feeds a fixed list of rate-plan highlights into a RecyclerView. Each row inflates an
 * IconTextBinding4, and on every bind it gets a new HighlightViewModel built from the item at that
 * position.
 */
package postpaid.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding4
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class HighlightsAdapter(private var items: List<GetRatePlanDetails.Highlights>) :
    RecyclerView.Adapter<HighlightsAdapter.HighlightViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        // Inflated without a parent; RecyclerView attaches the row root itself.
        val binding = IconTextBinding4.inflate(LayoutInflater.from(parent.context))
        return HighlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HighlightViewHolder(private val binding: IconTextBinding4) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetRatePlanDetails.Highlights) {
            binding.setModel(HighlightViewModel(item))
            // Applies the new model at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }
}
