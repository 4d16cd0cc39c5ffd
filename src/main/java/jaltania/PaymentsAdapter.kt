/*
 * Shows a fixed list of payments, one row each. Each bind gives the row a new ItemViewModel, so a
 * recycled row keeps nothing of the payment it showed before.
 */
package jaltania

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import item.ItemViewModel
import my.com.selmezo.hotlink.model.BillsPaymentsResponse

/**
 * The past bill page's payments: one item_bills_payment row a payment, its date over its amount.
 */
class PaymentsAdapter(private val payments: List<BillsPaymentsResponse.PaymentList>) :
    RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder>() {

    override fun getItemCount(): Int = payments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder =
        PaymentViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) = holder.bind(payments[position])

    inner class PaymentViewHolder(private val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(payment: BillsPaymentsResponse.PaymentList) {
            // The amount is prefixed with "RM", and a null amount shows just "RM"; the date goes
            // in unchanged, null included.
            binding.setViewModel(ItemViewModel(payment.paymentdate, SpannableString("RM" + payment.paymentamount.orEmpty())))
            // Applies the bindings now, before the row is drawn, rather than at the next frame.
            binding.executePendingBindings()
        }
    }
}
