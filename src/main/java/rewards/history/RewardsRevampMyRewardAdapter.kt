/*
 * Shows a mixed list of past rewards in which each entry's categoryName picks one of four row
 * layouts. getItemViewType maps the category to a view type, onCreateViewHolder maps that type to
 * a binding and holder, and each holder's bind casts the entry's myRewards payload to the type its
 * view model expects. The row view models call back into this adapter's click methods, which pass
 * each event on to the navigator. The category, layout and payload type therefore have to agree
 * for every entry.
 */
package rewards.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.BR
import app.resources2.ResourceIdsPrimary
import app.ui.binding.InfoBinding
import app.ui.binding.InfoItemBinding
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel
import my.com.selmezo.hotlink.model.VoucherHistory

class RewardsRevampMyRewardAdapter(
    private val rewardsRevampPastRewardsItemNavigator: PostpaidPlanItemNavigator,
    private val pastRewardList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The four type ids 0 to 3 are compared in onCreateViewHolder to choose the layout.
     */
    private var voucherViewType = 0
    private var downloadDealsViewType = 1
    private var rewardsViewType = 2
    private var dealsViewType = 3

    /**
     * Each field keeps only the most recently bound view model of its kind; every bind overwrites
     * it, so the fields do not track individual rows.
     */
    private lateinit var pastVoucherClaimedItemViewModel: CardViewModel
    private lateinit var pastDownloadDealsItemViewModel: PastDownloadDealsItemViewModel
    private lateinit var rewardsPastVoucherClaimedItemViewModel: DetailViewModel
    private lateinit var pastDealsClaimedItemViewModel: PromoItem

    override fun getItemCount(): Int {
        return pastRewardList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, "CATEGORY_PAST_DEALS_CLAIMED" gives 2, and any name not listed falls to 3
        // and the download deals layout.
        val categoryType = (pastRewardList[position] as RewardsRevampMyRewardsModel).categoryName
        return when (categoryType) {
            "CATEGORY_PAST_VOUCHERS_CLAIMED" -> voucherViewType
            "CATEGORY_PAST_REWARDS_VOUCHERS_CLAIMED" -> downloadDealsViewType
            "CATEGORY_PAST_DEALS_CLAIMED" -> rewardsViewType
            else -> dealsViewType
        }
    }

    fun openDownloadedDeal(
        downloadedDeals: DownloadedDeals,
        name: String,
        about: String,
        isRedeemed: Boolean
    ) {
        rewardsRevampPastRewardsItemNavigator.openDownloadedDeal(
            downloadedDeals,
            name,
            about,
            isRedeemed
        )
    }

    fun onPastRewardClick(pastMIRewardsItems: PastMIRewardsItems) {
        rewardsRevampPastRewardsItemNavigator.onPastRewardClick(pastMIRewardsItems)
    }

    /**
     * Goes to the same navigator method as onPastRewardClick, so detail rows and deal rows
     * navigate alike.
     */
    fun onPastVoucherClaimedClick(pastMIRewardsItems: PastMIRewardsItems) {
        rewardsRevampPastRewardsItemNavigator.onPastRewardClick(pastMIRewardsItems)
    }

    fun onVoucherGroupClick(voucherHistoryGroup: VoucherHistory.VoucherHistoryGroup) {
        rewardsRevampPastRewardsItemNavigator.onVoucherGroupClick(voucherHistoryGroup)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class. The payload cast inside bind fails if the entry's myRewards
        // does not match the holder's expected type.
        when (holder) {
            is PastVoucherClaimedViewHolder -> holder.bind(pastRewardList[position] as RewardsRevampMyRewardsModel)
            is PastVoucherGroupViewHolder -> holder.bind(pastRewardList[position] as RewardsRevampMyRewardsModel)
            is PastDealsClaimedViewHolder -> holder.bind(pastRewardList[position] as RewardsRevampMyRewardsModel)
            is PastDownloadDealsViewHolder -> holder.bind(pastRewardList[position] as RewardsRevampMyRewardsModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Type 0 gets the voucher group row, type 1 the detail row, type 2 the deal row, and
        // anything else the download deals row.
        return if (viewType == voucherViewType) {
            val pastVoucherGroup = InfoBinding.inflate(layoutInflater, parent, false)
            PastVoucherGroupViewHolder(parent.context, pastVoucherGroup)
        } else if (viewType == downloadDealsViewType) {
            val pastVoucherClaimed = DetailBinding.inflate(layoutInflater, parent, false)
            PastVoucherClaimedViewHolder(parent.context, pastVoucherClaimed)
        } else if (viewType == rewardsViewType) {
            val pastDealsClaimed = InfoItemBinding.inflate(layoutInflater, parent, false)
            PastDealsClaimedViewHolder(parent.context, pastDealsClaimed)
        } else {
            // This layout is inflated by resource id and returns a generic ViewDataBinding, so its
            // holder sets the view model through setVariable with BR.viewModel.
            val pastDownloadDeals: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater, ResourceIdsPrimary.item_rewards_revamp_past_download_deals, parent, false
            )
            PastDownloadDealsViewHolder(parent.context, pastDownloadDeals)
        }
    }

    inner class PastVoucherClaimedViewHolder(
        private val context: Context,
        private val binding: DetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The payload must be a PastMIRewardsItems, otherwise the cast throws.
         */
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            rewardsPastVoucherClaimedItemViewModel =
                DetailViewModel(
                    context,
                    this@RewardsRevampMyRewardAdapter,
                    myReward.myRewards as PastMIRewardsItems
                )
            binding.setViewModel(rewardsPastVoucherClaimedItemViewModel)
            // Applies the new view model at once rather than on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    inner class PastDownloadDealsViewHolder(
        private val context: Context,
        private val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The payload must be a DownloadedDeals.
         */
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            pastDownloadDealsItemViewModel =
                PastDownloadDealsItemViewModel(
                    context,
                    this@RewardsRevampMyRewardAdapter,
                    myReward.myRewards as DownloadedDeals
                )
            binding.setVariable(BR.viewModel, pastDownloadDealsItemViewModel)
            binding.executePendingBindings()
        }
    }

    inner class PastVoucherGroupViewHolder(
        private val context: Context,
        private val binding: InfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The payload must be a VoucherHistory.VoucherHistoryGroup.
         */
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            pastVoucherClaimedItemViewModel =
                CardViewModel(
                    context,
                    this@RewardsRevampMyRewardAdapter,
                    myReward.myRewards as VoucherHistory.VoucherHistoryGroup
                )
            binding.setModel(pastVoucherClaimedItemViewModel)
            binding.executePendingBindings()
        }
    }

    inner class PastDealsClaimedViewHolder(
        private val context: Context,
        private val binding: InfoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The payload must be a PastMIRewardsItems, the same type as in the detail row.
         */
        fun bind(myReward: RewardsRevampMyRewardsModel) {
            pastDealsClaimedItemViewModel =
                PromoItem(
                    context,
                    this@RewardsRevampMyRewardAdapter,
                    myReward.myRewards as PastMIRewardsItems
                )
            binding.viewModel = pastDealsClaimedItemViewModel
            binding.executePendingBindings()
        }
    }
}
