/*
 * Shows a fixed list of criteria strings in a RecyclerView. Each row inflates ItemBinding7, and
 * binding wraps that row's string in a new CriteriaItemModel set as the binding's viewModel.
 */
package app.segment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding7

class SegmentCriteriaAdapter(private val criteriaItems: List<String>): RecyclerView.Adapter<SegmentCriteriaAdapter.CriteriaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val segmentBinding = ItemBinding7.inflate(layoutInflater, parent, false)
        return CriteriaViewHolder(parent.context, segmentBinding)
    }

    /**
     * The list is fixed at construction and there is no method to replace it.
     */
    override fun getItemCount() = criteriaItems.size

    override fun onBindViewHolder(holder: CriteriaViewHolder, position: Int) {
        val criteria = criteriaItems[position]
        holder.bind(criteria)
    }

    inner class CriteriaViewHolder(private val context: Context, private val binding: ItemBinding7): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.viewModel = CriteriaItemModel(item)
            // Applies the new model at once so a recycled row does not show its previous text
            // until the next frame.
            binding.executePendingBindings()
        }
    }
}
