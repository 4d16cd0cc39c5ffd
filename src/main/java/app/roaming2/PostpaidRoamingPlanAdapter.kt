/*
 * Shows postpaid roaming subcategories as cards in a RecyclerView, one card per list entry, and
 * each card shows only its subcategory's first product. Every bound card gets its own
 * PostpaidRoamingPlanViewModel that holds this adapter. A card click therefore goes from the view
 * model to onPlanSelected and on to the RoamingPlanSelectionListener.
 */
package app.roaming2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppDrawables
import app.ui.binding.CardBinding2
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse

class PostpaidRoamingPlanAdapter(
    private val postpaidRoamingPlans: List<*>,
    private val listener: RoamingPlanSelectionListener
)
    : RecyclerView.Adapter<PostpaidRoamingPlanAdapter.PostpaidRoamingPlanViewHolder>() {

    fun onPlanSelected(product: PostpaidRoamingPlanResponse.Catalog.Subcategory.Products) {
        listener.onPostpaidProductSelected(product)
    }

    override fun getItemCount(): Int {
        return postpaidRoamingPlans.size
    }

    override fun onBindViewHolder(holder: PostpaidRoamingPlanViewHolder, position: Int) {
        // Each element is cast to Subcategory and its products[0] is read, so an element of
        // another type, or a subcategory with no products, throws here. position <= 0 is true only
        // for the first row.
        holder.bind(
            position <= 0,
            (postpaidRoamingPlans[position] as PostpaidRoamingPlanResponse.Catalog.Subcategory).products[0]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostpaidRoamingPlanViewHolder {
        return PostpaidRoamingPlanViewHolder(
            parent.context,
            CardBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class PostpaidRoamingPlanViewHolder(
        private val context: Context,
        private val binding: CardBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(isFirst: Boolean, postpaidRoamingPlan: PostpaidRoamingPlanResponse.Catalog.Subcategory.Products) {
            if (isFirst) {
                binding.cardLayout.setBackgroundResource(AppDrawables.first_card_background)
            }

            // Passing the adapter lets the card's click come back through onPlanSelected.
            // executePendingBindings then applies the bindings at once rather than on the next
            // frame.
            binding.setCardModel(PostpaidRoamingPlanViewModel(context, this@PostpaidRoamingPlanAdapter, postpaidRoamingPlan))
            binding.executePendingBindings()
        }
    }
}
