/*
 * Shows a fixed list of internet pass products in a RecyclerView, building a fresh
 * InternetPassViewModel on each bind and handing it to a SpannableBindingBase row binding.
 */
package app.rateplan.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpannableBindingBase
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

class InternetPassAdapter
    (private val internetPasses: List<Product>) :
    RecyclerView.Adapter<InternetPassAdapter.InternetPassViewHolder>() {

    inner class InternetPassViewHolder(
        private val binding: SpannableBindingBase,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(welviZoItem: Product) {
            // A new view model is built on every bind, so nothing from a recycled row's previous
            // product carries over.
            val viewModel = InternetPassViewModel(context).apply {
                populate(welviZoItem)
            }

            binding.viewModel = viewModel
            // Applies the bindings at once so the row shows the new values before RecyclerView
            // measures it, not on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternetPassViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SpannableBindingBase.inflate(layoutInflater)
        return InternetPassViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: InternetPassViewHolder, position: Int) {
        val welviZoItem = internetPasses[position]
        holder.bind(welviZoItem)
    }

    override fun getItemCount(): Int = internetPasses.size
}
