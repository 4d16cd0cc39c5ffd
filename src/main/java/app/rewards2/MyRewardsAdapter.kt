/*
 * Lays out a user's rewards in a RecyclerView, choosing one of six row kinds from each item's
 * categoryName and appending a fixed past-rewards row after the last item. getItemViewType picks
 * the kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item
 * to that holder. Each holder's bind casts myRewards to the model type its kind expects and builds
 * a fresh view model for the row. Those view models call back into the adapter's click methods,
 * which forward to the RewardsContract navigator, so a tap goes from row to view model to adapter
 * to navigator.
 */
package app.rewards2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIdsPrimary
import app.ui.binding.BannerItemBinding3
import app.ui.binding.ButtonBarBindingBase
import app.ui.binding.CardItemBinding
import app.ui.binding.ContentBinding
import app.ui.binding.IconRowBinding2
import app.ui.binding.ItemCardBinding
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.MyRewardsSegmentLabelModel
import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel
import my.com.selmezo.hotlink.model.Vouchers

class MyRewardsAdapter(
    private val rewardsRevampMyRewardsItemNavigator: RewardsContract,
    private val myRewardList: List<RewardsRevampMyRewardsModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder compares against, so each
     * must stay distinct and both methods must agree on them.
     */
    private var voucherViewType = 0
    private var voucherClaimedViewType = 1
    private var dealClaimedViewType = 2
    private var downloadDealViewType = 3
    private var pastRewardsViewType = 4
    private var labelViewType = 5
    /**
     * Each holds only the view model from the most recent bind of its row kind, since every bind
     * overwrites it; each row's binding keeps its own instance.
     */
    private lateinit var voucherClaimedItemViewModel: BannerViewModel
    private lateinit var rewardsVoucherClaimedItemViewModel: RewardsVoucherClaimedItemViewModel
    private lateinit var rewardsRevampDealsClaimedItemViewModel: RewardsDealsClaimedItemViewModel
    private lateinit var downloadDealsItemViewModel: DownloadDealsItemViewModel
    private lateinit var pastRewardsItemViewModel: PastRewardsItemViewModel
    private lateinit var itemLabelViewModel: ItemLabelViewModel

    /**
     * The size check comes first so the list is never indexed past its end: with 3 items,
     * positions 0 to 2 map by category and position 3 is the past-rewards row. Category strings
     * must match exactly, two label categories share one kind, and any unrecognised or null
     * category falls to the downloaded-deal kind.
     */
    override fun getItemViewType(position: Int): Int {
        // The extra row after the list is the past rewards entry
        return if (position == myRewardList.size) {
            pastRewardsViewType
        } else if (myRewardList.get(position).categoryName == "CATEGORY_VOUCHERS_CLAIMED") {
            voucherViewType
        } else if (myRewardList.get(position).categoryName == "CATEGORY_REWARDS_VOUCHERS_CLAIMED") {
            voucherClaimedViewType
        } else if (myRewardList.get(position).categoryName == "CATEGORY_REWARDS_DEALS_CLAIMED") {
            dealClaimedViewType
        } else if (myRewardList.get(position).categoryName == "CATEGORY_VOUCHERS_LABEL" || myRewardList.get(
                position
            ).categoryName == "CATEGORY_OTHER_LABEL"
        ) {
            labelViewType
        } else {
            downloadDealViewType
        }
    }

    /**
     * An empty list still yields one row, the past-rewards entry at position 0.
     */
    override fun getItemCount() = myRewardList.size + 1

    fun onVoucherClicked(voucher: Vouchers.Voucher) {
        rewardsRevampMyRewardsItemNavigator.onVoucherSelected(voucher)
    }

    fun onVoucherInfoClicked(voucher: Vouchers.Voucher) {
        rewardsRevampMyRewardsItemNavigator.onVoucherUsed(voucher)
    }

    fun onClaimedDealClicked(claimedDeal: ClaimedDeal) {
        rewardsRevampMyRewardsItemNavigator.onClaimedDealSelected(claimedDeal)
    }

    /**
     * A null deal is dropped without calling the navigator, and a null name or about becomes an
     * empty string, so the navigator receives non-null text.
     */
    fun onDownloadedDealClicked(
        downloadedDeals: DownloadedDeals?, name: String?, about: String?,
        hasCopyCode: Boolean
    ) {
        downloadedDeals?.let {
            rewardsRevampMyRewardsItemNavigator.onDealSelected(it, name.orEmpty(), about.orEmpty(), hasCopyCode)
        }
    }

    fun onPastRewardsClicked() {
        rewardsRevampMyRewardsItemNavigator.openPastRewards()
    }

    /**
     * The branch follows the holder's type, so it relies on onCreateViewHolder having built the
     * holder for that position's view type. Only the past-rewards holder binds without reading the
     * list, which matters because its position equals the list size and get would throw
     * IndexOutOfBoundsException there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VoucherViewHolder -> {
                holder.bind(myRewardList.get(position))
            }
            is VoucherClaimedViewHolder -> {
                holder.bind(myRewardList.get(position))
            }
            is ClaimedDealsViewHolder -> {
                holder.bind(myRewardList.get(position))
            }
            is DownloadDealsViewHolder -> {
                holder.bind(myRewardList.get(position))
            }
            is PastRewardsViewHolder -> {
                holder.bind()
            }
            is LabelViewHolder -> {
                holder.bind(myRewardList.get(position))
            }
        }
    }

    /**
     * The final else serves pastRewardsViewType and any other value, inflating by layout id
     * through DataBindingUtil. Every branch passes false for attaching to the parent because
     * RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == voucherViewType) {
            val binding = BannerItemBinding3.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            VoucherViewHolder(parent.context, binding)
        } else if (viewType == voucherClaimedViewType) {
            val binding = IconRowBinding2.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            VoucherClaimedViewHolder(parent.context, binding)
        } else if (viewType == dealClaimedViewType) {
            val binding = ItemCardBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            ClaimedDealsViewHolder(parent.context, binding)
        } else if (viewType == downloadDealViewType) {
            val binding = CardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            DownloadDealsViewHolder(parent.context, binding)
        } else if (viewType == labelViewType) {
            val binding = ContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LabelViewHolder(parent.context, binding)
        } else {
            val binding: ButtonBarBindingBase = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), ResourceIdsPrimary.item_rewards_revamp_past_rewards, parent,
                false
            )
            PastRewardsViewHolder(parent.context, binding)
        }
    }

    inner class VoucherViewHolder(private val context: Context, private val binding: BannerItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            // CATEGORY_VOUCHERS_CLAIMED items must carry a Vouchers.Voucher, or this cast throws
            // ClassCastException.
            val claimedVouchers = myReward.myRewards as Vouchers.Voucher
            val isSegmentVoucher = myReward.isSegmentVoucher
            voucherClaimedItemViewModel = BannerViewModel(context, this@MyRewardsAdapter, claimedVouchers, isSegmentVoucher)
            binding.setViewModel(voucherClaimedItemViewModel)
            // Applies the new view model now, so a recycled row does not show the previous item's
            // data until the next frame.
            binding.executePendingBindings()
        }
    }

    inner class VoucherClaimedViewHolder(private val context: Context, private val binding: IconRowBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            // CATEGORY_REWARDS_VOUCHERS_CLAIMED items need the same Vouchers.Voucher payload.
            val claimedVouchers = myReward.myRewards as Vouchers.Voucher
            val isSegmentVoucher = myReward.isSegmentVoucher
            rewardsVoucherClaimedItemViewModel = RewardsVoucherClaimedItemViewModel(
                context, this@MyRewardsAdapter, claimedVouchers,
                isSegmentVoucher
            )
            binding.viewModel = rewardsVoucherClaimedItemViewModel
            binding.executePendingBindings()
        }
    }

    inner class ClaimedDealsViewHolder(private val context: Context, private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            // Reached only for CATEGORY_REWARDS_DEALS_CLAIMED items, whose payload must be a
            // ClaimedDeal.
            val claimedDeal = myReward.myRewards as ClaimedDeal
            rewardsRevampDealsClaimedItemViewModel = RewardsDealsClaimedItemViewModel(context, this@MyRewardsAdapter, claimedDeal)
            binding.viewModel = rewardsRevampDealsClaimedItemViewModel
            binding.executePendingBindings()
        }
    }

    inner class DownloadDealsViewHolder(private val context: Context, private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            // Every category getItemViewType did not recognise lands here, so its myRewards must
            // be a DownloadedDeals or this cast fails.
            val downloadDeal = myReward.myRewards as DownloadedDeals
            downloadDealsItemViewModel = DownloadDealsItemViewModel(context, this@MyRewardsAdapter, downloadDeal)
            binding.setItem(downloadDealsItemViewModel)
            binding.executePendingBindings()
        }
    }

    inner class PastRewardsViewHolder(private val context: Context, private val binding: ButtonBarBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Carries no item data; the view model needs only the adapter to forward the view-all
            // tap.
            pastRewardsItemViewModel = PastRewardsItemViewModel(this@MyRewardsAdapter)
            binding.viewModel = pastRewardsItemViewModel
            binding.executePendingBindings()
        }
    }

    inner class LabelViewHolder(private val context: Context, private val binding: ContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            // Both label categories must carry a MyRewardsSegmentLabelModel payload.
            val item = myReward.myRewards as MyRewardsSegmentLabelModel
            itemLabelViewModel = ItemLabelViewModel(item)
            binding.setViewModel(itemLabelViewModel)
            binding.executePendingBindings()
        }
    }
}
