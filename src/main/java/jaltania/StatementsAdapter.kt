/*
 * Lists bill statements, creating a fresh item view model on every bind and sending row clicks
 * through the contract. submitStatements replaces the whole list, and both it and a click redraw
 * every row.
 */
package jaltania

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding2 as ItemStatementBinding
import my.com.selmezo.hotlink.model.BillsStatementsResponse

class StatementsAdapter(private val onStatementItemClick: BillsViewModelContract) :
    RecyclerView.Adapter<StatementsAdapter.StatementViewHolder>() {

    private var statements: List<BillsStatementsResponse.Bills> = emptyList()

    override fun getItemCount(): Int = statements.size

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) =
        holder.bind(statements[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder =
        StatementViewHolder(ItemStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun onStatementClick(position: Int) {
        onStatementItemClick.onStatementSelected(position)
        // Redraws all rows after the contract has handled the selection, and each rebind creates a
        // new StatementItemViewModel.
        notifyDataSetChanged()
    }

    fun submitStatements(statement: List<BillsStatementsResponse.Bills>) {
        // Keeps the caller's list reference, so later changes to that list don't show until this
        // is called again.
        statements = statement
        notifyDataSetChanged()
    }

    inner class StatementViewHolder(
        private val binding: ItemStatementBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(statement: BillsStatementsResponse.Bills, position: Int) {
            val itemViewModel = StatementItemViewModel(this@StatementsAdapter, position)
            itemViewModel.bindBills(statement)
            binding.setViewModel(itemViewModel)
            binding.executePendingBindings()
        }
    }
}
