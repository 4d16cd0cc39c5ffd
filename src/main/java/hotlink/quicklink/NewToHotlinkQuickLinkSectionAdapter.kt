/*
 * Lists new-to-hotlink sections, one header row per NewToHotlinkQuickLinkItem inflated from
 * ListHeaderBinding. Each bind builds a NewToHotlinkQuickLinkSectionViewModel from the row's
 * context, the section and the shared HeaderState. That view model filters the section's links by
 * app version and exposes them together with the same HeaderState, the two things
 * NewToHotlinkQuickLinkItemAdapter takes.
 */
package hotlink.quicklink

import app.ui.binding.ListHeaderBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

/**
 * The sections are held as a read-only List, unlike the item adapter's MutableList, and are read
 * only at bind time.
 */
class NewToHotlinkQuickLinkSectionAdapter(private var newToHotlinkQuickLinkItemList: List<NewToHotlinkQuickLinkItem>, private val newToHotlinkQuickLinkItemNavigator: HeaderState) : RecyclerView.Adapter<NewToHotlinkQuickLinkSectionAdapter.NewToHotlinkQuickLinkSectionViewHolder>() {
    override fun onBindViewHolder(holder: NewToHotlinkQuickLinkSectionViewHolder, position: Int) {
        val newToHotlinkQuickLinkItem = newToHotlinkQuickLinkItemList[position]
        holder.bind(newToHotlinkQuickLinkItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewToHotlinkQuickLinkSectionViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding: ListHeaderBinding = ListHeaderBinding.inflate(inflater, parent, false)
        return NewToHotlinkQuickLinkSectionViewHolder(
                binding, context)
    }

    override fun getItemCount(): Int {
        return newToHotlinkQuickLinkItemList.size
    }

    inner class NewToHotlinkQuickLinkSectionViewHolder(private val binding: ListHeaderBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(newToHotlinkQuickLinkItem: NewToHotlinkQuickLinkItem) {
            // The row's context lets the view model read the installed app version name, so each
            // section is filtered again on every bind.
            val viewModel = NewToHotlinkQuickLinkSectionViewModel(context, newToHotlinkQuickLinkItem, newToHotlinkQuickLinkItemNavigator)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
