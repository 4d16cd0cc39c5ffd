/*
 * Lists prepaid roaming products as summary items in a RecyclerView. Each item is bound to a new
 * PrepaidRoamingPlanViewModel, which also receives the adapter's countryName. A click on an item
 * calls back into onPlanSelected, which hands the product to the RoamingPlanSelectionListener.
 */
package app.roaming2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppDrawables
import app.ui.binding.SummaryItemBinding
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

class PrepaidRoamingPlanAdapter(
    private val prepaidRoamingPlans: List<*>,
    val countryName: String,
    private val listener: RoamingPlanSelectionListener
) : RecyclerView.Adapter<PrepaidRoamingPlanAdapter.PrepaidRoamingPlanViewHolder>() {

    override fun getItemCount(): Int {
        return prepaidRoamingPlans.size
    }

    override fun onBindViewHolder(holder: PrepaidRoamingPlanViewHolder, position: Int) {
        // Elements are cast to Product, so the list must hold only Product objects. Only position
        // 0 is flagged to get the first-card background.
        holder.bind(
            position <= 0,
            prepaidRoamingPlans[position] as Product
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrepaidRoamingPlanViewHolder {
        return PrepaidRoamingPlanViewHolder(
            parent.context,
            SummaryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    fun onPlanSelected(product: Product) {
        listener.onPrepaidProductSelected(product)
    }

    inner class PrepaidRoamingPlanViewHolder(
        private val context: Context,
        private val binding: SummaryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(isFirst: Boolean, prepaidRoamingPlan: Product) {
            if (isFirst) {
                binding.mRoot.setBackgroundResource(AppDrawables.first_card_background)
            }

            // A fresh view model is built on every bind, so no view model state carries over
            // between rows that reuse this holder. executePendingBindings pushes the new values to
            // the views immediately.
            binding.viewModel = PrepaidRoamingPlanViewModel(context, this@PrepaidRoamingPlanAdapter, prepaidRoamingPlan, countryName)
            binding.executePendingBindings()
        }
    }
}
