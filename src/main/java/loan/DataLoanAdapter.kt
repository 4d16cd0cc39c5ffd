/*
 * Lists data-loan denominations with the same flow as the credit-loan adapter. Each bind builds a
 * DataLoanItemViewModel tied to this adapter and its position, a tap routes back to selectItem,
 * and the whole list redraws after a selection or setItems. This layout binding takes its view
 * model through setViewModel.
 */
package loan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseBannerBinding
import my.com.selmezo.hotlink.model.SosDenomination

class DataLoanAdapter(private val listener: TopUpView) : RecyclerView.Adapter<DataLoanAdapter.DataLoanViewHolder>() {

    /**
     * One field is shared by all holders and overwritten on each bind, so it holds only the most
     * recently bound row's view model.
     */
    private lateinit var sosInternetChoiceItemViewModel: DataLoanItemViewModel
    private var items = emptyList<SosDenomination.DataLoanItem>()
    private var selectedItem: SosDenomination.DataLoanItem? = null
    private var selectedPosition = 0


    inner class DataLoanViewHolder(
        private val context: Context,
        private val binding: BaseBannerBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sosInternetDenomination: SosDenomination.DataLoanItem, position: Int) {
            sosInternetChoiceItemViewModel = DataLoanItemViewModel(context, this@DataLoanAdapter, position)
            sosInternetChoiceItemViewModel.attachListener(listener)
            sosInternetChoiceItemViewModel.bindItem(sosInternetDenomination)
            binding.setViewModel(sosInternetChoiceItemViewModel)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount() = items.size


    private fun bindItem(holder: DataLoanViewHolder, position: Int) {
        holder.itemView.isSelected = position == selectedPosition
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataLoanViewHolder {
        val binding = BaseBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataLoanViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: DataLoanViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Sets the flag on every item so only the tapped one is true, reports it to the listener, then
     * refreshes the whole list. A position outside items throws IndexOutOfBoundsException after
     * the loop.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, denomination ->
            denomination.selected = index == position
            selectedItem = items[index]
        }
        // The data item fills the second slot, with null in the credit slot.
        listener.onItemSelected(null, items[position])
        notifyDataSetChanged()
    }

    fun setItems(sosDenomination: List<SosDenomination.DataLoanItem>) {
        this.items = sosDenomination
        notifyDataSetChanged()
    }
}
