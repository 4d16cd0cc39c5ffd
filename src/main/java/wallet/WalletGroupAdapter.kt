/*
 * Lists wallets in a RecyclerView, sorted by WalletTypeComparator. setWallets replaces the sorted
 * list and redraws every row. All holders share one TextViewModel, which is recreated whenever a
 * holder is created. Each bind rebinds that shared model to the row's wallet and then executes the
 * bindings.
 */
package wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTextBinding
import my.com.selmezo.hotlink.model.WalletGroup.Wallet

class WalletGroupAdapter : RecyclerView.Adapter<WalletGroupAdapter.WalletViewHolder>() {

    private var wallets: List<Wallet> = emptyList()
    /**
     * This is assigned in onCreateViewHolder, which runs before any holder is bound.
     */
    private lateinit var creditWalletItemViewModel: TextViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        creditWalletItemViewModel = TextViewModel(parent.context)

        val binding: ItemTextBinding =
            ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletViewHolder(binding)
    }

    fun setWallets(wallet: List<Wallet>) {
        wallets = wallet.sortedWith(WalletTypeComparator())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        holder.bind(wallets[position])
    }

    override fun getItemCount() = wallets.size

    inner class WalletViewHolder(private val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(wallet: Wallet) {
            // The shared model is rebound here first, so the row's binding sees this wallet's
            // values.
            creditWalletItemViewModel.bindWallet(wallet)
            binding.viewModel = creditWalletItemViewModel
            // This applies the current values to the row at once instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    // Wallets of type 3 are placed after all other wallet types
    class WalletTypeComparator : Comparator<Wallet> {
        /**
         * Only "type 3 versus any other type" decides the order. Equal groups and null arguments
         * return 0, and sortedWith is stable, so each group keeps its input order. For example,
         * types [3, 1, 2] sort to [1, 2, 3].
         */
        override fun compare(wallet: Wallet?, otherWallet: Wallet?): Int {
            if (wallet != null && otherWallet != null) {
                if (wallet.walletType == 3 && otherWallet.walletType != 3) {
                    return 1
                } else if (wallet.walletType != 3 && otherWallet.walletType == 3) {
                    return -1
                }
            }
            return 0
        }
    }
}
