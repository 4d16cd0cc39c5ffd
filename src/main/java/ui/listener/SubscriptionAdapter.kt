/*
 * Shows a list of subscriptions, with each row backed by a ProgressViewModel. submitSubscriptions
 * replaces the list, the highlight flag and the navigator, then rebinds every row.
 * onCreateViewHolder puts a new model in quotaViewModel just before building the holder, and the
 * holder's initializer copies it, so each holder keeps the model that existed when it was created.
 */
package ui.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressBinding
import my.com.selmezo.hotlink.model.PostpaidDataBalance

class SubscriptionAdapter : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> () {

    private var items: List<PostpaidDataBalance.SubscriptionGroup.Subscription> = emptyList()

    private var highlighted: Boolean = false

    var quotaViewModel: ProgressViewModel? = null
        private set

    var navigator: ItemViewCallback? = null
        private set

    fun submitSubscriptions(
        subscriptionQuota: List<PostpaidDataBalance.SubscriptionGroup.Subscription>,
        isHighlighted: Boolean,
        postpaidInternetDetailNavigator: ItemViewCallback
    ) {
        items = subscriptionQuota
        highlighted = isHighlighted
        navigator = postpaidInternetDetailNavigator
        // Rebinds all rows, because no item-level change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        // Each new holder gets its own model and keeps it for all of its binds.
        quotaViewModel = ProgressViewModel(parent.context)
        val binding =
            ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: SubscriptionViewHolder, position: Int) {
        // position must fall inside items; the highlight flag and navigator come from the last
        // submitSubscriptions call.
        holder.bind(items[position])
    }

    inner class SubscriptionViewHolder(private val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        private val holderViewModel: ProgressViewModel? = quotaViewModel

        fun bind(subscriptionQuota: PostpaidDataBalance.SubscriptionGroup.Subscription) {
           // Without a navigator the model is not rebound, but the binding still receives it.
           navigator?.let {
               holderViewModel?.bindSubscription(subscriptionQuota, highlighted, it)
           }
            binding.viewModel = holderViewModel
            binding.executePendingBindings()
        }
    }
}
