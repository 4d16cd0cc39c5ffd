/*
 * Feeds a fixed list of e-statement items into a RecyclerView, one row per item. Each row is
 * inflated through ItemBinding4 and gets a fresh EStatementDetailViewModel holding its item and
 * the shared navigator, so taps on a row reach the navigator through that view model.
 */
package app.estatement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding4
import my.com.selmezo.hotlink.model.EStatementItem

class EStatementAdapter(
        private val eStatementItems: List<EStatementItem>,
        val navigator: EStatementNavigator
): RecyclerView.Adapter<EStatementAdapter.EStatementViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): EStatementViewHolder {
        val binding = ItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return EStatementViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return eStatementItems.size
    }

    override fun onBindViewHolder(holder: EStatementViewHolder, position: Int) {
        holder.bind(eStatementItems[position])
    }

    inner class EStatementViewHolder(
            private val binding: ItemBinding4
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(eStatementItem: EStatementItem) {
            // A new view model is made on each bind, so a recycled holder does not keep the
            // previous item's titles.
            val viewModel = EStatementDetailViewModel(eStatementItem, navigator)
            binding.model = viewModel
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the old item.
            binding.executePendingBindings()
        }
    }
}
