/*
 * Lists credit-loan denominations in a RecyclerView and builds a fresh CreditLoanItemViewModel on
 * each bind, tied back to this adapter and that row's position. A tap in the view model calls
 * selectItem, which flags the chosen denomination in the shared list, tells the TopUpView
 * listener, and redraws every row so each view model rereads its flag. setItems must supply the
 * list before any rows appear.
 */
package loan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextInflateBinding
import my.com.selmezo.hotlink.model.SosDenomination

class CreditLoanAdapter(private val listener: TopUpView) :
    RecyclerView.Adapter<CreditLoanAdapter.CreditLoanViewHolder>() {

    private var items = emptyList<SosDenomination.CreditLoanItem>()
    private var selectedItem : SosDenomination.CreditLoanItem? = null
    private var selectedPosition = 0

    inner class CreditLoanViewHolder(private val context: Context, private val binding: TextInflateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A new view model per bind keeps the position used for clicks in step with the row
         * currently shown.
         */
        fun bind(sosDenomination: SosDenomination.CreditLoanItem, position: Int) {
            val viewModel = CreditLoanItemViewModel(context, this@CreditLoanAdapter, position)
            viewModel.attachListener(listener)
            viewModel.bindItem(sosDenomination)
            binding.item = viewModel
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun bindItem(holder: CreditLoanViewHolder, position: Int) {
        holder.itemView.isSelected = position == selectedPosition
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditLoanViewHolder {
        val binding = TextInflateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CreditLoanViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: CreditLoanViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Leaves exactly one item flagged; e.g. position 2 of 4 gives false, false, true, false. The
     * item objects are changed in place, and a position outside items throws once the loop ends.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, denomination ->
            denomination.selected = index == position
            selectedItem = items[index]
        }
        // The second slot is null because this list holds credit items only.
        listener.onItemSelected(items[position], null)
        notifyDataSetChanged()
    }

    fun setItems(sosDenomination: List<SosDenomination.CreditLoanItem>) {
        this.items = sosDenomination
        notifyDataSetChanged()
    }
}
