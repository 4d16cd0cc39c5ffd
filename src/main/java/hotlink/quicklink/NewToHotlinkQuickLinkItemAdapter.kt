/*
 * Lists the quick links of one new-to-hotlink section, one row per
 * NewToHotlinkQuickLinkItem.QuickLinkItem inflated from NewToHotlinkQuickLinkItemBinding. Every
 * bind builds a new NewToHotlinkQuickLinkItemViewModel carrying the item and the shared
 * HeaderState, so a tap on any row reaches that same HeaderState through onNewQuickLinkClick.
 */
package hotlink.quicklink

import app.ui.binding.NewToHotlinkQuickLinkItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

class NewToHotlinkQuickLinkItemAdapter(private var quickLinkItemList: MutableList<NewToHotlinkQuickLinkItem.QuickLinkItem>, private val newToHotlinkQuickLinkItemNavigator: HeaderState) : RecyclerView.Adapter<NewToHotlinkQuickLinkItemAdapter.NewToHotlinkQuickLinkItemViewHolder>() {
    override fun onBindViewHolder(holder: NewToHotlinkQuickLinkItemViewHolder, position: Int) {
        // Rows index straight into the list, so its size must not change without RecyclerView
        // being notified.
        val quickLinkItem = quickLinkItemList[position]
        holder.bind(quickLinkItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewToHotlinkQuickLinkItemViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding: NewToHotlinkQuickLinkItemBinding = NewToHotlinkQuickLinkItemBinding.inflate(inflater, parent, false)
        return NewToHotlinkQuickLinkItemViewHolder(binding, context)
    }

    override fun getItemCount(): Int {
        return quickLinkItemList.size
    }

    inner class NewToHotlinkQuickLinkItemViewHolder(private val binding: NewToHotlinkQuickLinkItemBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem) {
            // A new view model per bind keeps a recycled row from showing the previous item, and
            // the titles are localized again each time.
            val viewModel = NewToHotlinkQuickLinkItemViewModel(quickLinkItem, newToHotlinkQuickLinkItemNavigator)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
