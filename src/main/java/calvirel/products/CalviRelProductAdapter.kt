/*
 * Lists products in a RecyclerView, one PriceRowBinding row each. It reads products and
 * productSubCategories as parallel lists, so index i of one belongs to index i of the other.
 * onBindViewHolder delegates to bindItem, which decides whether a row starts a new sub-category.
 * Each bind builds a fresh ProductItemViewModel, and clicks go back through the supplied
 * navigator.
 */
package calvirel.products

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppDrawables
import app.ui.binding.PriceRowBinding
import my.com.selmezo.hotlink.model.PostProductGroup

class CalviRelProductAdapter constructor(
    private val navigator: CalviRelProductNavigator,
    private val products: List<PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product>,
    private val productSubCategories: List<PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory>,
) :
    RecyclerView.Adapter<CalviRelProductAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val context: Context,
        private val binding: PriceRowBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            showHeader: Boolean,
            headerTitle: String,
            product: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
        ) {

            // The section-header background is applied only on rows that start a sub-category.
            if (showHeader) {
                binding.headerLayout.setBackgroundResource(AppDrawables.bgSectionHeader)
            }

            // A new item view model is created on every bind. Executing pending bindings
            // immediately keeps a recycled row from briefly showing the previous product.
            binding.viewModel = ProductItemViewModel(context, navigator, product, showHeader, headerTitle)
            binding.executePendingBindings()
        }
    }

    // The header is only shown for the first product of each sub-category
    fun bindItem(holder: ViewHolder, position: Int) {
        // Row 0 always gets a header, and later rows get one only when their title differs from
        // the previous row. For example, titles A, A, B put headers on rows 0 and 2.
        // productSubCategories needs at least products.size entries, or indexing here fails.
        if (position > 0 && productSubCategories[position - 1].title == productSubCategories[position].title) {
            holder.bind(false, productSubCategories[position].title, products[position])
        } else {
            holder.bind(true, productSubCategories[position].title, products[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PriceRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The parent's context is kept so the item view model can load string resources.
        return ViewHolder(parent.context, binding)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
