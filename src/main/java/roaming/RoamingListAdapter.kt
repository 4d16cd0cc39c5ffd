/*
 * Shows a fixed list of roaming items in a RecyclerView. Each view holder inflates a
 * ListItemBinding5 row, and each bind builds a fresh ActionItemViewModel carrying the item at that
 * position and the shared listener. The list is never replaced, so the adapter always shows the
 * list it was given.
 */
package roaming

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding5
import my.com.selmezo.hotlink.model.RoamingItem

class RoamingListAdapter(
    private val roamingItems: List<RoamingItem>,
    val roamingNavigator: RoamingListener
) : RecyclerView.Adapter<RoamingListAdapter.RoamingItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingItemViewHolder {
        val binding: ListItemBinding5 =
            ListItemBinding5.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoamingItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoamingItemViewHolder, position: Int) {
        holder.bind(roamingItems[position])
    }

    override fun getItemCount() = roamingItems.size

    inner class RoamingItemViewHolder(private val binding: ListItemBinding5) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(roamingItem: RoamingItem) {
            // A new view model is made on every bind, so a recycled holder never keeps the
            // previous row's item.
            val actionItemViewModel = ActionItemViewModel(roamingItem, roamingNavigator)
            binding.model = actionItemViewModel
            binding.executePendingBindings()
        }
    }
}
