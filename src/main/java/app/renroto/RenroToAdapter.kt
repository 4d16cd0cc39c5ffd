/*
 * Shows booster items in a RecyclerView and keeps a single selection. A row click reaches
 * selectItem through the row's view model, which rewrites the selected flags on the Item objects,
 * notifies the listener and rebinds all rows.
 */
package app.renroto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding3
import listener.BoosterSelectionListener
import my.com.selmezo.hotlink.model.Item

class RenroToAdapter(
    private val onItemSelectedListener: BoosterSelectionListener,
    private val items: List<Item>
) : RecyclerView.Adapter<RenroToAdapter.BoosterViewHolder>() {

    private var selectedItem: Item? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoosterViewHolder {
        val itemBinding = HeaderBinding3.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        return BoosterViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BoosterViewHolder, position: Int) = holder.bind(items[position], position)
    override fun getItemCount(): Int = items.size

    /**
     * Clears every other item, so at most one stays selected. A position outside the list clears
     * all of them but still reaches the listener, and notifyDataSetChanged redraws every icon.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, item ->
            item.selected = index == position
            selectedItem = item
        }
        onItemSelectedListener.onBoosterSelected(position)
        notifyDataSetChanged()
    }

    inner class BoosterViewHolder(private val binding: HeaderBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item, location: Int) {
            // A fresh view model per bind captures the position at bind time, and that is the
            // position a later click reports.
            val viewModel = BoosterItemViewModel(this@RenroToAdapter, location)
            viewModel.bind(item)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
