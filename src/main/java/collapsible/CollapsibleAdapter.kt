/*
 * Shows the unbilled charges of each line in a list whose rows open and close one at a time. Open
 * rows are kept as adapter positions in a set. Binding checks that set to decide whether a row is
 * open. A tap flips the row's position in the set and redraws only that row. setItems clears the
 * set, so open rows always refer to the latest list.
 */
package collapsible

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse

/**
 * One row per line of the account: the number, and under it the unbilled amount, which a tap on
 * the row shows or hides. Every row starts collapsed.
 */
class CollapsibleAdapter : RecyclerView.Adapter<CollapsibleAdapter.CollapsibleViewHolder>() {

    private var items: List<LineChargesUnbilledResponse.BillingDetail> = emptyList()
    private val expanded = mutableSetOf<Int>()

    fun setItems(items: List<LineChargesUnbilledResponse.BillingDetail>) {
        this.items = items
        // The old positions would point at other lines in the new list, so every row starts
        // collapsed again.
        expanded.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollapsibleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return CollapsibleViewHolder(view)
    }

    override fun onBindViewHolder(holder: CollapsibleViewHolder, position: Int) {
        holder.bind(items[position], position in expanded)
    }

    inner class CollapsibleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.requireViewById<TextView>(android.R.id.text1)
        private val detail = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(item: LineChargesUnbilledResponse.BillingDetail, isExpanded: Boolean) {
            title.text = item.msisdn
            detail.text = item.unbilledamount?.let { itemView.context.getString(ResourceIdsPrimary2.billAmountFormat, it) }
            detail.visibility = if (isExpanded) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so a row that has
                // moved toggles its current place. NO_POSITION means the holder is no longer tied
                // to a row, so the tap is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // remove returns true for an open row, which closes it; otherwise the row was
                // closed and is opened.
                if (!expanded.remove(position)) expanded.add(position)
                notifyItemChanged(position)
            }
        }
    }
}
