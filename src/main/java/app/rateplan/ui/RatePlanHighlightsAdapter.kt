/*
 * Lists rate plan highlights in a RecyclerView whose items can be replaced through setItems; each
 * bind builds a new HighlightViewModel, populates it and binds it to an IconTextBinding2 row.
 */
package app.rateplan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding2
import my.com.selmezo.hotlink.model.GetRatePlanDetails.Highlights

class RatePlanHighlightsAdapter(private var items: List<Highlights>) :
    RecyclerView.Adapter<RatePlanHighlightsAdapter.HighlightViewHolder>() {

    inner class HighlightViewHolder(private val binding: IconTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(welviZoItem: Highlights) {
            val viewModel = HighlightViewModel(welviZoItem).apply {
                populate(welviZoItem)
            }

            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    fun setItems(items: List<Highlights>) {
        this.items = items
        // Replacing the list rebinds every visible row, since no per-item change is reported; an
        // empty list shows no rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IconTextBinding2.inflate(layoutInflater)
        return HighlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val welviZoItem = items[position]
        holder.bind(welviZoItem)
    }

    override fun getItemCount(): Int = items.size
}
