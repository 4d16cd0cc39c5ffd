/*
 * Displays a fixed list of Reward items in a RecyclerView, one BannerBinding row each.
 * onBindViewHolder passes the item at that position to the holder, which binds a new
 * RewardViewModel. That view model gets a listener whose selection and personalize callbacks do
 * nothing, so the rows only display rewards.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.RewardViewModel
import app.rewards.RewardsActions
import app.ui.binding.BannerBinding
import my.com.selmezo.hotlink.model.Reward

class RewardsAdapter(
  private val context: Context,
  private val rewards: List<Reward>
) : RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>() {

  inner class RewardViewHolder(
    private val binding: BannerBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(reward: Reward) {
      val viewModel = RewardViewModel(
        context,
        NoOpRewardListener(),
        reward
      )
      binding.setViewModel(viewModel)
      // Applies the binding now rather than on the next frame, so the row is measured with this
      // reward's data.
      binding.executePendingBindings()
    }

    private inner class NoOpRewardListener : RewardsActions {
      override fun onRewardSelected(reward: Reward) {
        // no-op
      }

      override fun onPersonalizeRequested() {
        // no-op
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = BannerBinding.inflate(inflater)
    return RewardViewHolder(binding)
  }

  override fun getItemCount(): Int = rewards.size

  override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
    holder.bind(rewards[position])
  }
}
