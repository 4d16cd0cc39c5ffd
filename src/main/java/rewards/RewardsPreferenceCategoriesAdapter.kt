/*
 * Shows a fixed list of rewards preference categories in a RecyclerView, one inflated card per
 * category. On each bind, a holder wraps its category and the shared click listener in a new
 * RewardsCategoryViewModel and hands that model to the card binding, so clicks are handled by the
 * model rather than by the adapter.
 */
package rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory

class RewardsPreferenceCategoriesAdapter(private val categories: List<RewardsPreferenceCategory>,
                                         private val listener: OnPreferenceCategoriesClickedListener
): RecyclerView.Adapter<RewardsPreferenceCategoriesAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val binding = CardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CategoryViewHolder(parent.context, binding)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        holder.bind(categories[position])
    }

    inner class CategoryViewHolder(private val context: Context,
                                   private val binding: CardBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(category: RewardsPreferenceCategory) {
            // A new model is built on every bind, so a recycled holder never keeps the model of
            // the category it showed before.
            binding.setViewModel(RewardsCategoryViewModel(context, category, listener))
            // Applies the binding now instead of on the next frame, so a recycled row shows its
            // new category straight away.
            binding.executePendingBindings()
        }
    }
}
