/*
 * Shows top-up methods as a selectable RecyclerView list, with one data-bound row per method.
 * setMethods replaces the list and redraws every row, and each bind builds a fresh
 * TopUpMethodViewModel holding this adapter and the row index. A tap goes from that view model
 * back to selectMethod, which marks only the tapped index as selected on the method objects
 * themselves, calls the listener and redraws all rows so each new view model rereads its flag.
 */
package topup.method

import app.ui.binding.ContainerBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.TopUpMethod

class TopUpMethodAdapter(private val listener: OnTopUpMethodSelectedListener) :
    RecyclerView.Adapter<TopUpMethodAdapter.TopUpMethodViewHolder>() {

    private var methods = listOf<TopUpMethod>()
    private var selectedMethod: TopUpMethod? = null
    private var selectedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpMethodViewHolder {
        return TopUpMethodViewHolder(
            parent.context,
            ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TopUpMethodViewHolder, position: Int) {
        holder.itemView.isSelected = selectedIndex == position
        holder.bind(methods[position], position)
    }

    override fun getItemCount() = methods.size

    fun setMethods(topUpMethods: List<TopUpMethod>) {
        // The list is kept by reference, so selectMethod's flags land in the caller's objects.
        methods = topUpMethods
        notifyDataSetChanged()
    }

    fun selectMethod(position: Int) {
        for (i in methods.indices) {
            // A position outside the list, such as -1, clears every flag.
            methods[i].isSelected = (i == position)
            selectedMethod = methods[i]
        }
        selectedMethod?.let {
            listener.onMethodSelected(position)
        }
        notifyDataSetChanged()
    }

    inner class TopUpMethodViewHolder(
        private val context: Context,
        private val binding: ContainerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(topUpMethod: TopUpMethod, position: Int) {
            val topUpMethodViewModel = TopUpMethodViewModel(this@TopUpMethodAdapter, position)
            topUpMethodViewModel.attachListener(listener)
            topUpMethodViewModel.bindMethod(topUpMethod)
            binding.setViewModel(topUpMethodViewModel)
            binding.executePendingBindings()
        }
    }
}
