/*
 * Shows a list of passes in a RecyclerView and gives each row its own PassItemViewModel, built
 * from the product plus the shared balance and add-ons. setPasses replaces all three together and
 * redraws the whole list. bindPass decides whether a row starts a new category by comparing it
 * with the row before.
 */
package app.ui.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.passes.PassesNavigator
import app.resources2.AppDrawables
import app.ui.binding.PlanItemBinding
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product

class PassesAdapter(
    val passesNavigator: PassesNavigator,
    val analyticsManager: AnalyticsTracker
) : RecyclerView.Adapter<PassesAdapter.PassViewHolder>() {
    private var balance: DataBalance? = null
    private var addOns: List<OfferTypeDependencies>? = null
    private var products: List<Product> = emptyList()

    fun bindPass(holder: PassViewHolder, position: Int) {
        var firstInCategory = true
        if (position > 0) {
            // Xor with true negates the equality, so a row counts as first when its category
            // differs from the previous row's; categories A, A, B give true, false, true.
            firstInCategory = true xor products.getOrNull(position - 1)?.productCategory.equals(products[position].productCategory)
        }
        holder.bind(products[position], firstInCategory, balance, addOns)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        val binding = PlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        return PassViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        bindPass(holder, position)
    }

    fun setPasses(
        products: List<Product>,
        balance: DataBalance?,
        addOns: List<OfferTypeDependencies>?
    ) {
        this.products = products
        this.balance = balance
        this.addOns = addOns
        // Refreshes every row, since balance and add-ons feed each row's match state.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class PassViewHolder(
        private val context: Context,
        private val binding: PlanItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            product: Product,
            firstInCategory: Boolean,
            balance: DataBalance?,
            addOns: List<OfferTypeDependencies>?
        ) {
            // A new view model on every bind, so nothing carries over from the product this
            // recycled row showed before.
            val vm = PassItemViewModel(context, analyticsManager)
            vm.attachPassesNavigator(passesNavigator)
            vm.bindProduct(product, firstInCategory, balance, addOns)
            binding.viewModel = vm
            if (firstInCategory) {
                // The category header background is applied only to first rows.
                binding.badgeLayout.setBackgroundResource(AppDrawables.categoryHeaderBackground)
            }
            binding.executePendingBindings()
        }
    }
}
