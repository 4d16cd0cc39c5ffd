package quicktopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.QuickTopUpResponseData

/**
 * One row per saved top-up: the amount in RM, and the payment method under it. A tap reports the
 * row's position; null entries keep their position but show empty.
 */
class QuickTopUpAdapter(private val listener: QuickTopUpListener) :
    RecyclerView.Adapter<QuickTopUpAdapter.QuickTopUpViewHolder>() {

    private var items: List<QuickTopUpResponseData?> = emptyList()

    fun setItems(items: List<QuickTopUpResponseData?>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickTopUpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return QuickTopUpViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuickTopUpViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class QuickTopUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val amount = view.requireViewById<TextView>(android.R.id.text1)
        private val method = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(item: QuickTopUpResponseData?) {
            amount.text = item?.let { "RM${it.amount}" }
            method.text = item?.paymentMethodText
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onQuickTopUpSelected(position)
            }
        }
    }
}
