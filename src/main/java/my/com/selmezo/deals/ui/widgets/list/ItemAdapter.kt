/*
 * Backs a RecyclerView with a list it owns: setItems swaps in new rows and redraws them all,
 * onCreateViewHolder inflates the layout id it gets as view type, and onBindViewHolder hands that
 * view to its item's bind.
 */
package my.com.selmezo.deals.ui.widgets.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of ListItems, each in its own layout (the layout id is the view type).
 */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private val items = mutableListOf<ListItem>()

    /**
     * The rows are copied in, so later changes to the caller's list show only after another
     * setItems.
     */
    fun setItems(newItems: List<ListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].layoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        items[position].bind(holder.itemView)
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
