package app.rewards

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.Reward

/**
 * Every field is a snapshot of reward at construction, so a new reward needs a new model.
 */
class RewardViewModel(
    private val context: Context,
    private val onRewardClicked: RewardsActions,
    private val reward: Reward
) : ViewModel() {

    val hasVoucher = MutableLiveData(reward.sourceVoucher != null)
    val hasDeal = MutableLiveData(reward.sourceDeal != null)

    val showFakePersonalizeButton = MutableLiveData(reward.isFakePersonalizeButton)

    val iconText = MutableLiveData(reward.iconText)

    val title = MutableLiveData(reward.title)
    val shortTitle = MutableLiveData(reward.shortTitle)
    val imageUrl = MutableLiveData(reward.rewardImageUrl)

    val tag = MutableLiveData(reward.tag)
    val tagBackground = MutableLiveData(reward.tagBackgroundResource)

    /**
     * Foreground text and the resource shown with it; the latter is null when
     * there is no foreground text.
     */
    val foregroundText = MutableLiveData(reward.foregroundText)
    /**
     * The veil laid over the image of a reward that cannot be had (sold out, fully redeemed), built
     * only for non-null, non-empty foreground text. Otherwise the label is null.
     */
    val foregroundLabel = MutableLiveData(
        reward.foregroundText
            ?.takeIf { it.isNotEmpty() }
            ?.let { ColorDrawable(ContextCompat.getColor(context, R.color.rewardUnavailableForeground)) }
    )

    val desc = MutableLiveData(reward.desc)
    val dateText = MutableLiveData(reward.rewardDescriptiveDate)

    /**
     * Read once when the model is created. Saving or removing the deal later does not update this
     * value.
     */
    val isSaved = SegmentUtils.hasDealId(context, reward.id)

    // Card background depends on the user's segment.
    val backgroundRes: Int =
        if (SegmentUtils.isYouthSegment(context)) AppDrawables.youthBackground
        else AppDrawables.defaultBackground

    /** Struck-through original price; null when there is none. */
    val oldPrice: MutableLiveData<Spannable?> = MutableLiveData(
        reward.oldPriceInSen?.let { sen ->
            PriceFormatter.buildPriceSpannable(context.getString(ResourceIdsPrimary2.priceFormat), sen, true, 0.7f, 1.0f)
                .apply {
                    // The strike covers the whole formatted string, currency text included.
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }
    )

    /** Current selling price. */
    val price: MutableLiveData<Spannable?> = MutableLiveData(
        reward.priceInSen?.let { sen ->
            PriceFormatter.buildPriceSpannable(context.getString(ResourceIdsPrimary2.priceFormat), sen, true, 0.7f, 1.0f)
        }
    )

    /**
     * Clicks are handed to RewardsActions together with the reward this row was built from.
     */
    fun onRewardClick(v: View) = onRewardClicked.onRewardSelected(reward)

    fun onPersonalizeClick(v: View) = onRewardClicked.onPersonalizeRequested()
}
