package quicktopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding11
import my.com.selmezo.hotlink.model.QuickTopUpResponseData

/**
 * One row per saved top-up, bound to a QuickTopUpItemViewModel (amount, payment method, card
 * digits); a tap reports the row's position. Null entries keep their position but show empty.
 */
class QuickTopUpAdapter(private val listener: QuickTopUpListener) :
    RecyclerView.Adapter<QuickTopUpAdapter.QuickTopUpViewHolder>() {

    private var items: List<QuickTopUpResponseData?> = emptyList()

    fun setItems(items: List<QuickTopUpResponseData?>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuickTopUpViewHolder(ListItemBinding11.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuickTopUpViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class QuickTopUpViewHolder(private val binding: ListItemBinding11) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuickTopUpResponseData?, position: Int) {
            binding.setViewModel(QuickTopUpItemViewModel(item, position, listener))
            binding.executePendingBindings()
        }
    }
}
