/*
 * Shows subscription groups, with each row backed by its own CarouselViewModel. submitPlans stores
 * the groups and the navigator and rebinds all rows; it must run before any bind, because the
 * navigator is lateinit and bind reads it. onCreateViewHolder assigns
 * postpaidPassesItemBundleViewModel before constructing the holder, whose initializer reads it; in
 * the other order the first creation would throw and later holders would share a model.
 */
package ui.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelBinding
import my.com.selmezo.hotlink.model.PostpaidDataBalance

class SubscriptionGroupAdapter :
    RecyclerView.Adapter<SubscriptionGroupAdapter.GroupViewHolder>() {
    private var items: List<PostpaidDataBalance.SubscriptionGroup> = emptyList()

    fun submitPlans(
        planSubscriptions: List<PostpaidDataBalance.SubscriptionGroup>,
        postpaidInternetDetailNavigator: ItemViewCallback
    ) {
        items = planSubscriptions
        this.postpaidInternetDetailNavigator = postpaidInternetDetailNavigator
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // Each new holder keeps the model created here as its own, so binds go through the
        // holder's model.
        postpaidPassesItemBundleViewModel = CarouselViewModel()
        val binding =
            LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: GroupViewHolder, position: Int) {
        // Only the second row can be a legend, so a legend group at position 0 or 2 binds with
        // false.
        val isLegend = (position == 1 && items[position].isLegend)
        holder.bind(items[position], isLegend)
    }

    inner class GroupViewHolder(private val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root) {
        private val itemViewModel: CarouselViewModel = postpaidPassesItemBundleViewModel

        fun bind(subscriptionQuota: PostpaidDataBalance.SubscriptionGroup, isLegend: Boolean) {
            // The group's own name becomes the carousel title, and the same adapter-wide navigator
            // is passed to every row.
            itemViewModel.setData(
                subscriptionQuota.subscription, isLegend,
                subscriptionQuota.name, postpaidInternetDetailNavigator
            )
            binding.model = itemViewModel
            binding.executePendingBindings()
        }
    }

    /**
     * Always the model most recently created in onCreateViewHolder.
     */
    lateinit var postpaidPassesItemBundleViewModel: CarouselViewModel

    lateinit var postpaidInternetDetailNavigator: ItemViewCallback
}
