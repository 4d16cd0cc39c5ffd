/*
 * Shows a list of add-ons in which at most one row is highlighted as selected. Each bind creates a
 * fresh row view model. A click on that row calls selectItem, which toggles the tracked position,
 * writes the selection onto the clicked item and reports it to the listener. It then asks
 * RecyclerView to redraw the old and new rows.
 */
package addon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppDrawables
import app.ui.binding.CardItemBinding3
import my.com.selmezo.hotlink.model.AddOnItem

class AddOnsRecyclerViewAdapter(
        private val recyclerView: RecyclerView,
        private val addOnItems: List<AddOnItem>,
        private val onAddOnClickListener: AddOnActions,
        private var selectedPosition: Int
) : RecyclerView.Adapter<AddOnsRecyclerViewAdapter.AddOnViewHolder>() {

    /**
     * Resetting the background to 0 matters because a recycled holder may still carry the
     * highlight from another row.
     */
    fun bindItem(holder: AddOnViewHolder, position: Int) {
        holder.bind(addOnItems[position], position)
        if (position == selectedPosition) {
            holder.binding.linearContainer.setBackgroundResource(AppDrawables.selectedItemBackground)
        } else {
            holder.binding.linearContainer.setBackgroundResource(0)
        }
    }

    fun selectItem(position: Int) {
        val previousPosition = selectedPosition
        // Clicking the selected row again clears the selection to -1; e.g. with row 2 selected,
        // clicking 2 gives -1 and clicking 4 gives 4.
        selectedPosition = if (previousPosition == position) {
            -1
        } else {
            position
        }

        addOnItems[position].isSelected = position == selectedPosition
        addOnItems[position].selectedPosition = selectedPosition
        onAddOnClickListener.onAddOnSelected(addOnItems[position])
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        val binding = CardItemBinding3.inflate(LayoutInflater.from(parent.context))
        return AddOnViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addOnItems.size
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class AddOnViewHolder(val binding: CardItemBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(addOn: AddOnItem, position: Int) {
            // A new view model on every bind keeps the click tied to the position this holder
            // currently shows.
            binding.setViewModel(AddOnItemViewModel(this@AddOnsRecyclerViewAdapter, addOn, position))
            binding.executePendingBindings()
        }
    }
}
