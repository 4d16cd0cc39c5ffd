/*
 * Shows one row per QuickLinkCategory, and each row holds its own nested RecyclerView. On bind,
 * the holder sets a QuickLinkCategoryViewModel that forwards clicks to the adapter's listener. It
 * then gives the nested list a fresh four-column vertical staggered grid.
 */
package quicklink

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.QuickLinkCategoryBinding
import my.com.selmezo.hotlink.model.QuickLinkCategory

class QuickLinkCategoryAdapter(private val quickLinkCategories: List<QuickLinkCategory>,
                               val onQuickLinkClickedListener: LoadingContract) : RecyclerView.Adapter<QuickLinkCategoryAdapter.ViewHolder>() {

    override fun getItemCount() =  quickLinkCategories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // inflates the cell layout from xml when needed
        val binding = QuickLinkCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(quickLinkCategories[position])
    }


    inner class ViewHolder(private val context: Context, private val binding: QuickLinkCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(quickLinkCategory: QuickLinkCategory) {
            val mNoOfColumns = 4
            // The view model is rebuilt on every bind, so a recycled row never keeps the previous
            // category's name or links.
            binding.viewModel = QuickLinkCategoryViewModel(onQuickLinkClickedListener, quickLinkCategory)

            // A LayoutManager can be attached to only one RecyclerView. Each bind, including a
            // rebind of a recycled holder, therefore builds its own.
            val mLayoutManager = StaggeredGridLayoutManager(mNoOfColumns, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.layoutManager = mLayoutManager

            // force Data Binding to execute bindings immediately
            binding.executePendingBindings()
        }

    }
}
