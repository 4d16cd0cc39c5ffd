package inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceStore
import app.ui.binding.ItemBinding5
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.InboxItem
import my.com.selmezo.hotlink.model.InboxSavedIds

/**
 * One row per message, bound to an InboxItemViewModel: messages not opened before are highlighted,
 * and a tap marks the message opened and opens its link.
 */
class InboxAdapter(
    private val inboxItems: List<InboxItem>,
    private val inboxItemNavigator: InboxItemNavigator
) : RecyclerView.Adapter<InboxAdapter.InboxViewHolder>() {

    override fun getItemCount() = inboxItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InboxViewHolder(ItemBinding5.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        holder.bind(inboxItems[position])
    }

    // The ids of the messages opened before, as the inbox screen stores them; unreadable JSON
    // counts as none.
    private fun openedIds(context: Context): List<Int> = try {
        Json.decodeFromString<InboxSavedIds?>(PreferenceStore.getString(context, "inboxItemClickedIds", ""))?.savedIds.orEmpty()
    } catch (e: IllegalArgumentException) {
        emptyList()
    }

    inner class InboxViewHolder(private val binding: ItemBinding5) : RecyclerView.ViewHolder(binding.root) {
        fun bind(inboxItem: InboxItem) {
            val context = binding.root.context
            val opened = inboxItem.camp_id in openedIds(context)
            binding.setItemModel(InboxItemViewModel(context, inboxItem, opened, inboxItemNavigator))
            binding.executePendingBindings()
        }
    }
}
