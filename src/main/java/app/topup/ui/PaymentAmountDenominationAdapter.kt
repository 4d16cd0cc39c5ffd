/*
 * Shows payment amount denominations as selectable rows and keeps their isSelected flags in step
 * with the user's choice. Each bind creates a fresh item view model that knows the adapter and the
 * row's position; a click in that view model calls back into applySelection. That call rewrites
 * the flags across the whole list, tells the listener which position was chosen and rebinds every
 * row, so each row rereads its own flag. The list passed in is shared and changed in place, so the
 * listener sees the same objects.
 */
package app.topup.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DrawableTextBindingBase
import my.com.selmezo.hotlink.model.PaymentAmountDenomination

class PaymentAmountDenominationAdapter(private val onPaymentAmountSelectedListener: OnPaymentAmountSelectedListener, private val paymentAmountDenomination: List<PaymentAmountDenomination>) : RecyclerView.Adapter<PaymentAmountDenominationAdapter.PaymentAmountDenominationViewHolder>() {

    /**
     * Starts at 0 and is not changed anywhere in this class, so onBindViewHolder marks only the
     * row at position 0 as selected through itemView.isSelected.
     */
    private var selectedPosition: Int = 0
    /**
     * Overwritten on every bind, so it only ever holds the view model of the row bound most
     * recently.
     */
    private lateinit var paymentAmountDenominationItemViewModel: PaymentAmountDenominationItemViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAmountDenominationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DrawableTextBindingBase.inflate(layoutInflater, parent, false)
        return PaymentAmountDenominationViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: PaymentAmountDenominationViewHolder, position: Int) {
        holder.itemView.isSelected = selectedPosition == position
        holder.bind(paymentAmountDenomination[position], position)
    }

    /**
     * Leaves exactly one item selected; with four items and position 2 the flags become false,
     * false, true, false. A position outside the list clears every flag, yet the listener is still
     * given that position.
     */
    fun selectAmount(position: Int) {
        for (i in paymentAmountDenomination.indices) {
            paymentAmountDenomination[i].isSelected = i == position
        }

        onPaymentAmountSelectedListener.onPaymentAmountSelected(position)
        // Rebinds every row, because flags may have changed on any item, not only the one clicked.
        notifyDataSetChanged()
    }

    /**
     * Does the same work as selectAmount; the item view model's click handler calls this one.
     */
    fun applySelection(position: Int) {
        for (i in paymentAmountDenomination.indices) {
            paymentAmountDenomination[i].isSelected = i == position
        }

        onPaymentAmountSelectedListener.onPaymentAmountSelected(position)
        notifyDataSetChanged()
    }

    override fun getItemCount() = paymentAmountDenomination.size

    inner class PaymentAmountDenominationViewHolder(private val context: Context, private val binding: DrawableTextBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(paymentAmountDenomination: PaymentAmountDenomination, position: Int) {
            // Gives each row its own view model holding its position, so a click reports the
            // correct index back to this adapter.
            paymentAmountDenominationItemViewModel = PaymentAmountDenominationItemViewModel(context, this@PaymentAmountDenominationAdapter, position)
            paymentAmountDenominationItemViewModel.bindDenomination(paymentAmountDenomination)
            binding.viewModel = paymentAmountDenominationItemViewModel
            binding.executePendingBindings()
        }
    }
}
