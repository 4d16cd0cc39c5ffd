/*
 * Shows a list of vouchers as RecyclerView rows, each bound to a fresh VoucherItemViewModel. Row
 * view models call back into notifyVoucherClicked and notifyVoucherToggled, which pass the voucher
 * on to the VoucherClickListener given at construction.
 */
package voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileItemBinding
import my.com.selmezo.hotlink.model.Vouchers

class VoucherListAdapter(
    private val vouchers: List<Vouchers.Voucher>,
    private val listener: VoucherClickListener
) : RecyclerView.Adapter<VoucherListAdapter.VoucherViewHolder>() {

    inner class VoucherViewHolder(private val context: Context, private val binding: ProfileItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(voucher: Vouchers.Voucher) {
            // A new model is built on every bind, so a recycled row never keeps the previous
            // voucher's state.
            val vm = VoucherItemViewModel(this@VoucherListAdapter, voucher, context)
            binding.viewModel = vm
            vm.updateExpiryText(context, voucher)
            // Applies the new bindings now rather than on the next frame, so a reused row doesn't
            // briefly show old data.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount() = vouchers.size

    fun notifyVoucherClicked(voucher: Vouchers.Voucher) {
        listener.onVoucherClick(voucher)
    }

    fun notifyVoucherToggled(voucher: Vouchers.Voucher, isChecked: Boolean) {
       listener.onVoucherToggle(voucher, isChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = ProfileItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoucherViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(vouchers[position])
    }
}
