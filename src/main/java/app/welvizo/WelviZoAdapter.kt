/*
 * Shows WelviZoItem rows in a RecyclerView. Each bind builds a fresh WelviZoItemViewModel for the
 * row, gives it the shared navigator, and attaches it to the inflated ListItemBinding3. setItems
 * swaps in the whole list and redraws every row.
 */
package app.welvizo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setTopMargin
import app.plan.usecase.WelviZoItem
import app.resources.R
import app.ui.binding.ListItemBinding3

class WelviZoAdapter(
    private val navigator: WelviZoItemNavigator
) : RecyclerView.Adapter<WelviZoAdapter.WelviZoViewHolder>() {

    private var items: List<WelviZoItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WelviZoViewHolder(
        ListItemBinding3.inflate(LayoutInflater.from(parent.context)), parent.context)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WelviZoViewHolder, position: Int) = holder.bind(items[position], position)

    fun setItems(items: List<WelviZoItem>) {
        this.items = items
        // The list is replaced wholesale with no diff, so every row is refreshed.
        notifyDataSetChanged()
    }

    inner class WelviZoViewHolder(
        private val binding: ListItemBinding3,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(welviZoItem: WelviZoItem, position: Int) {
            val viewModel = WelviZoItemViewModel(context, welviZoItem)
            viewModel.setNavigator(navigator)
            viewModel.bind(welviZoItem)
            // Only the row at index 1 gets the extra top margin. getDimension returns pixels as a
            // float, and toInt truncates it.
            if (position == INDEX_UPGRADE_PLAN) {
                binding.itemLayout.setTopMargin(context.resources.getDimension(R.dimen.digital_plan_item_margin_top).toInt())
            }
            binding.setViewModel(viewModel)
            // Applies the new view model immediately, so the row shows its data before it is drawn
            // rather than on the next frame.
            binding.executePendingBindings()
        }

    }

    companion object {
        private const val INDEX_UPGRADE_PLAN = 1
    }

}
