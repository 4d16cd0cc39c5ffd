/*
 * Lists top-up denominations in a RecyclerView. Each bind creates a fresh
 * TopUpAmountItemViewModel, which calls back into selectPosition when its row is tapped. Selection
 * is kept in the isSelected flag of the denomination objects themselves, so the caller's list is
 * changed in place, and a full rebind lets every row re-read its flag.
 */
package app.topup2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleItemBinding
import my.com.selmezo.hotlink.model.PaymentAmountDenomination

class TopUpAmountAdapter(
    onTopUpAmountSelectedListener: TopUpAmountSelectedListener,
    topUpDenomination : List<PaymentAmountDenomination>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: TopUpAmountSelectedListener = onTopUpAmountSelectedListener
    private lateinit var topUpDenominationItemViewModel: TopUpAmountItemViewModel
    private val denominations: List<PaymentAmountDenomination> = topUpDenomination
    private var selectedPosition = 0

    /**
     * Marks only the chosen index as selected and clears the others, notifies the listener, then
     * rebinds all rows. Example: with three amounts and index 1, the flags become false, true,
     * false and onAmountSelected(1) fires; an empty list still reaches the listener.
     */
    fun selectPosition(selectedPosition: Int) {
        val count = denominations.size
        for (i in 0 until count) {
            denominations[i].isSelected = i == selectedPosition
        }
        listener.onAmountSelected(selectedPosition)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return denominations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val holderv : TopUpAmountAdapter.ViewHolder = holder as TopUpAmountAdapter.ViewHolder
        bindItem(holderv, position)
    }

    private fun bindItem(holder: TopUpAmountAdapter.ViewHolder, position: Int) {
        holder.itemView.isSelected = selectedPosition == position

        val denomination = denominations[position]
        holder.bind(denomination, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpAmountAdapter.ViewHolder {
        return ViewHolder(parent.context, SimpleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(
        private val context: Context,
        private val binding: SimpleItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(topUpDenomination: PaymentAmountDenomination, index: Int) {
            // The shared field is overwritten on every bind, so it refers only to the last bound
            // row; the binding receives that row's own instance.
            topUpDenominationItemViewModel = TopUpAmountItemViewModel(context, this@TopUpAmountAdapter, index)
            topUpDenominationItemViewModel.bind(topUpDenomination)
            binding.viewModel = topUpDenominationItemViewModel
            binding.executePendingBindings()
        }
    }
}
