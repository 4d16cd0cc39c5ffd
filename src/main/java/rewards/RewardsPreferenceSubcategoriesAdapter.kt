/*
 * Shows a flat list of preference subcategories in a RecyclerView, one inflated row per item. On
 * each bind, a holder builds a new RewardsPreferenceSubcategoryItemViewModel from its item and the
 * shared listener. Clicks go back through that listener, which is how the owning screen learns of
 * a toggle.
 */
package rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRewardsPreferenceSubcategoryBinding
import my.com.selmezo.hotlink.model.RewardsPreferenceItem

class RewardsPreferenceSubcategoriesAdapter(
    private val subcategories: List<RewardsPreferenceItem>,
    private val listener: OnPreferenceSubcategoriesClickedListener
) : RecyclerView.Adapter<RewardsPreferenceSubcategoriesAdapter.SubcategoryViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubcategoryViewHolder {
        val binding = ItemRewardsPreferenceSubcategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The holder keeps the parent's context so each item model can resolve drawables and
        // colours when it is built.
        return SubcategoryViewHolder(parent.context, binding)
    }

    override fun getItemCount() = subcategories.size

    override fun onBindViewHolder(
        holder: SubcategoryViewHolder,
        position: Int
    ) {
        holder.bind(subcategories[position])
    }

    inner class SubcategoryViewHolder(private val context: Context,
                                      private val binding: ItemRewardsPreferenceSubcategoryBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(category: RewardsPreferenceItem) {
            // A fresh item model per bind means a row's icon and colour always come from the
            // item's current isSelected value.
            binding.setViewModel(RewardsPreferenceSubcategoryItemViewModel(context, category, listener))
            // Forces the binding to apply at once, so a recycled row never briefly shows its old
            // item.
            binding.executePendingBindings()
        }
    }
}
