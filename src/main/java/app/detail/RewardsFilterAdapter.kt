/*
 * Shows a list of reward filters, one bound row per entry, and tracks which position is selected.
 * Each bind builds a new row view model from the adapter, the position, the filter and the dialog
 * tag. A row click comes back to onFilterSelected, which either passes the filter's button tag to
 * the navigator or records the selection, reports it and rebinds all rows.
 */
package app.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RewardsFilterItemBinding
import my.com.selmezo.hotlink.model.RewardsFilter

class RewardsFilterAdapter(
    val dialogTag: String,
    private val rewardsRevampFilterAlertDialogNavigator: RewardsFilterNavigator,
    private val rewardsFilter: List<RewardsFilter>,
    selectedPosition: Int
) : RecyclerView.Adapter<RewardsFilterAdapter.FilterViewHolder>() {

    var selectedPosition: Int = selectedPosition
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val context = parent.context
        val binding = RewardsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = rewardsFilter.size

    inner class FilterViewHolder(
        private val context: Context,
        private val binding: RewardsFilterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.apply {
                // The row view model reads selectedPosition only when it is built, so a row's
                // selected look changes only when it is bound again.
                setViewModel(RewardsFilterItemViewModel(this@RewardsFilterAdapter, position, rewardsFilter[position], dialogTag))
                executePendingBindings()
            }
        }
    }

    fun onFilterSelected(position: Int) {
        // Filters carrying a button tag open their own action instead of becoming the selection
        rewardsFilter[position].buttonTag?.let {
            rewardsRevampFilterAlertDialogNavigator.onButtonTagClick(dialogTag, it)
        } ?: let {
            // This is set before the rebind below so that the new row view models see the new
            // position.
            selectedPosition = position
            rewardsRevampFilterAlertDialogNavigator.onFilterSelected(dialogTag, position)
            // Every row is rebound. For example, selecting 2 while 0 was selected redraws both
            // rows with their new state.
            notifyDataSetChanged()
        }
    }
}
