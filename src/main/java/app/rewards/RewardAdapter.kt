/*
 * Shows a list of rewards in a RecyclerView, using one of two card layouts for the whole list
 * depending on the revamp flag. Each bind wraps the reward in a new RewardViewModel that carries
 * the click callbacks and hands it to the data binding.
 */
package app.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRewardBinding
import app.ui.binding.ImageItemBinding
import my.com.selmezo.hotlink.model.Reward

class RewardAdapter(
    val context: Context,
    private val rewards: List<Reward>,
    private val onRewardClicked: RewardsActions,
    private val isRewardsRevampOn: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RewardViewHolder(private val binding: ItemRewardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reward: Reward) {
            binding.entry = RewardViewModel(context, onRewardClicked, reward)
            // Applies the new view model at once, so a recycled row doesn't briefly show the
            // previous reward's data.
            binding.executePendingBindings()
        }
    }

    inner class CompactRewardViewHolder(private val binding: ImageItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(reward: Reward) {
            binding.setItem(RewardViewModel(context, onRewardClicked, reward))
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the binding type; either way the reward at this position is
        // bound.
        when (holder) {
            is RewardViewHolder -> holder.bind(rewards[position])
            is CompactRewardViewHolder -> holder.bind(rewards[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is never read, so all rows share the layout chosen by isRewardsRevampOn.
        return if (isRewardsRevampOn) {
            val binding = ItemRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RewardViewHolder(binding)
        } else {
            val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompactRewardViewHolder(binding)
        }
    }
}
