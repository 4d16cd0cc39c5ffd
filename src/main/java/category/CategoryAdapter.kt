/*
 * Shows deal categories in a RecyclerView, inflating one item binding per row and giving each row
 * a CategoryTabViewModel built from this adapter, the category and its position. Taps come back
 * through onCategoryClick, which sends them on to the listener. Setting selectedPosition stores
 * the value and rebinds every row.
 */
package category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.CategoryTabViewModel
import app.ui.binding.ItemCategoryBinding
import my.com.selmezo.hotlink.model.Deals

class CategoryAdapter(
    private val categoryList: List<Deals.Category>,
    private val onCategoryClickListener: CategoryClickListener
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    var selectedPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun onCategoryClick(position: Int) {
        // Position 0 always goes to the all-categories callback and never to onCategorySelected,
        // even though categoryList[0] is still bound as a row.
        if (position == 0) {
            onCategoryClickListener.onAllCategoriesSelected()
            return
        }
        // Out-of-range positions are ignored because getOrNull returns null.
        categoryList.getOrNull(position)?.let { category ->
            onCategoryClickListener.onCategorySelected(category, position)
        }
    }

    override fun getItemCount() = categoryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position], position)
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Deals.Category, position: Int) {
            binding.setViewModel(CategoryTabViewModel(this@CategoryAdapter, category, position))
            binding.executePendingBindings()
        }
    }
}
