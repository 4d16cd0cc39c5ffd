package addon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppDrawables
import app.ui.binding.CardItemBinding3
import my.com.selmezo.hotlink.model.AddOnItem

/**
 * selectedPosition is -1 when nothing is selected; at most one row is highlighted.
 */
class AddOnsRecyclerViewAdapter(
        private val recyclerView: RecyclerView,
        private val addOnItems: List<AddOnItem>,
        private val onAddOnClickListener: AddOnActions,
        private var selectedPosition: Int
) : RecyclerView.Adapter<AddOnsRecyclerViewAdapter.AddOnViewHolder>() {

    /**
     * Every bind sets the background, clearing it with 0 when not selected, because recycled
     * holders keep the previous row's background.
     */
    fun bindItem(holder: AddOnViewHolder, i: Int) {
        holder.bind(addOnItems[i], i)
        if (i == selectedPosition) {
            holder.binding.linearContainer.setBackgroundResource(AppDrawables.selectedItemBackground)
        } else {
            holder.binding.linearContainer.setBackgroundResource(0)
        }
    }

    fun selectItem(i: Int) {
        val previousPosition = selectedPosition
        // Tapping the selected row again deselects it, e.g. selected 2, tap 2 gives -1; tap 3
        // gives 3.
        selectedPosition = if (previousPosition == i) {
            -1
        } else {
            i
        }

        // Only the tapped item's flags are updated; the previously selected item keeps its own
        // isSelected value.
        addOnItems[i].isSelected = i == selectedPosition
        addOnItems[i].selectedPosition = selectedPosition
        onAddOnClickListener.onAddOnSelected(addOnItems[i])
        // Both rows are refreshed so the old highlight clears and the new one appears. When
        // previousPosition or selectedPosition is -1, that call asks for a row that does not
        // exist.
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

        fun bind(addOn: AddOnItem, i: Int) {
            binding.setViewModel(AddOnItemViewModel(this@AddOnsRecyclerViewAdapter, addOn, i))
            binding.executePendingBindings()
        }
    }
}
