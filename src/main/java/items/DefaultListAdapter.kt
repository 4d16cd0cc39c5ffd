package items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each ListItem as a title with its subtitle under it; a row without a subtitle shows the
 * title alone. The lists of the other plain item types (simple, details, categories) build on it.
 */
open class DefaultListAdapter : RecyclerView.Adapter<DefaultListAdapter.ListItemViewHolder>() {

    private var items: List<ListItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(items: List<ListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.requireViewById<TextView>(android.R.id.text1)
        private val subtitle = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(item: ListItem) {
            title.text = item.title
            subtitle.text = item.subtitle
            subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
