package inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.InboxItem

/**
 * One row per message: its title, and its text under it. A tap marks the message opened and opens its link.
 */
class InboxAdapter(
    private val inboxItems: List<InboxItem>,
    private val inboxItemNavigator: InboxItemNavigator
) : RecyclerView.Adapter<InboxAdapter.InboxViewHolder>() {

    override fun getItemCount() = inboxItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return InboxViewHolder(view)
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        holder.bind(inboxItems[position])
    }

    inner class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.requireViewById<TextView>(android.R.id.text1)
        private val message = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(inboxItem: InboxItem) {
            title.text = inboxItem.title
            message.text = inboxItem.message
            itemView.setOnClickListener {
                inboxItem.camp_id?.let { inboxItemNavigator.markItemClicked(it) }
                inboxItem.deep_links?.deeplink?.let { inboxItemNavigator.openUrl(it) }
            }
        }
    }
}
