/*
 * Lists pass products in a RecyclerView. Each row gets a fresh PassDetailViewModel bound to a
 * PlanDetailBinding. The adapter decides per row whether to show the category header by comparing
 * with the previous product. It hands the shared navigator, balance and offer dependencies to
 * every row.
 */
package app.internet.passes

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.binding.adapters.ApiFacade
import app.passes.PassesNavigator
import app.resources2.AppDrawables
import app.ui.binding.PlanDetailBinding
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product

class PassesAdapter(
    private val passesNavigator: PassesNavigator,
    val analyticsManager: AnalyticsTracker,
    val dataManager: ApiFacade,
    private val products: List<Product>,
    private val balance: DataBalance?,
    private val offerDependencies: List<OfferTypeDependencies>?,
) : RecyclerView.Adapter<PassesAdapter.PassViewHolder>() {

    /**
     * Holders take the parent's context, which bind later turns into the Application for the view
     * model.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): PassViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PlanDetailBinding.inflate(
            layoutInflater,
            parent, false
        )
        return PassViewHolder(parent.context, binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * For categories A, A, B the flags come out true, false, true.
     */
    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        // The category header is shown only where the category differs from the previous item's
        var showCategory = true
        if (position > 0) {
            val previousProduct = products.getOrNull(position - 1)
            val previousCategory = previousProduct?.productCategory
            val category = products[position].productCategory
            // This is the nullable String equals, so two consecutive null categories also count as
            // equal and hide the header.
            if (previousCategory.equals(category)) {
                showCategory = false
            }
        }
        holder.bind(products[position], showCategory, balance, offerDependencies)
    }

    inner class PassViewHolder(
        private val context: Context, private val binding: PlanDetailBinding,
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Captured once when the holder is created, so recycled holders can restore the inflated
         * background.
         */
        private val defaultDiscountBackground = binding.discountLayout.background

        fun bind(
            product: Product,
            showCategory: Boolean,
            balance: DataBalance?,
            offerDependencies: List<OfferTypeDependencies>?,
        ) {
            // A new view model is built on every bind. It gets the navigator's rate plan id as its
            // position argument.
            val viewModel = PassDetailViewModel(
                context.getApplicationContext() as Application,
                passesNavigator.getRatePlanId(), analyticsManager, dataManager
            )
            viewModel.attachNavigator(passesNavigator)
            viewModel.populate(product, showCategory, balance, offerDependencies)
            binding.setViewModel(viewModel)
            // The discount background is set only for header rows. A row with no header gets
            // back the background it was inflated with.
            if (showCategory) {
                binding.discountLayout.setBackgroundResource(AppDrawables.getDiscountBackground)
            } else {
                binding.discountLayout.background = defaultDiscountBackground
            }
            // Forces the binding to apply the new view model's values now instead of on the next
            // frame.
            binding.executePendingBindings()
        }
    }
}
