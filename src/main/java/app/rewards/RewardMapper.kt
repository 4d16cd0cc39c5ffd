package app.rewards

import android.content.Context
import app.binding.adapters.DateUtils
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.ComponentDeal
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.Reward
import my.com.selmezo.hotlink.model.Vouchers

/**
 * Maps deal, voucher and component models to the [Reward] display model.
 */
object RewardMapper {

    /**
     * Map a deal to its display model. With [isFakePersonalization] the description
     * comes from a fixed string resource instead of the deal's own text.
     */
    fun toReward(context: Context, deal: Deals.Deal, isFakePersonalization: Boolean = false): Reward {
        // The tag text and background come from one Pair, so they always describe the same status.
        val statusBadge = dealStatusBadge(context, deal)
        // desc is never null. A deal with null about gets an empty description unless
        // isFakePersonalization is set.
        return Reward(
            id = deal.id,
            shortTitle = null,
            title = deal.name,
            desc = (if (isFakePersonalization)
                context.getString(ResourceIdsPrimary2.personalizeRewardDesc)
            else
                deal.about).orEmpty(),
            rewardImageUrl = deal.imageUrl,
            rewardDescriptiveDate = "",
            tag = statusBadge.first,
            tagBackgroundResource = statusBadge.second,
            foregroundText = dealStatusMessage(context, deal),
            oldPriceInSen = deal.retailPrice,
            priceInSen = deal.price,
            isFakePersonalizeButton = false,
            sourceDeal = deal,
            sourceVoucher = null,
            iconText = null
        )
    }

    /** Map a [Vouchers.Voucher]. */
    fun voucherToReward(context: Context, voucher: Vouchers.Voucher): Reward = Reward(
        id = voucher.id,
        shortTitle = voucher.shortTitle,
        title = context.getString(ResourceIdsPrimary2.voucherTitle),
        desc = voucher.title.orEmpty(),
        rewardImageUrl = voucher.thumbnailImageUrl.orEmpty(),
        rewardDescriptiveDate = context.getString(
            ResourceIdsPrimary2.voucherExpiryDate,
            DateUtils.formatLocalized(context, voucher.claimExpiryDate)
        ),
        tag = voucher.promoLabel.orEmpty(),
        tagBackgroundResource = if (voucher.promoLabel.isNullOrEmpty()) 0 else AppDrawables.promoTagBackground,
        foregroundText = "",
        oldPriceInSen = null,
        priceInSen = null,
        isFakePersonalizeButton = false,
        sourceDeal = null,
        sourceVoucher = voucher,
        iconText = voucher.shortTitle
    )

    /** Unavailability message for a component, or null when the component is available. */
    fun unavailableMessage(context: Context, componentDeal: ComponentDeal): String? =
        if (!componentDeal.availability) context.getString(ResourceIdsPrimary2.fullyRedeemed) else null

    /**
     * Derive the foreground status message for a deal: sold out (with a price) or
     * fully redeemed; everything else has no message.
     */
    fun dealStatusMessage(context: Context, deal: Deals.Deal): String? = when {
        // Sold out counts only when a price exists. A sold-out deal with no price falls through to
        // the fullyRedeemed check, and without that it gets no message.
        deal.soldOut && deal.price != null -> context.getString(ResourceIdsPrimary2.soldOut)
        deal.fullyRedeemed -> context.getString(ResourceIdsPrimary2.fullyRedeemed)
        else -> null
    }

    /**
     * Derive the tag text and its background for a deal:
     * sold-out/fully-redeemed first, otherwise hot-deal / selling-fast,
     * otherwise no badge.
     */
    fun dealStatusBadge(context: Context, deal: Deals.Deal): Pair<String, Int> = when {
        // The first matching branch wins, so a sold-out hot deal shows the sold-out badge and not
        // the hot-deal one.
        deal.soldOut && deal.price != null -> Pair(
            context.getString(ResourceIdsPrimary2.soldOut),
            AppDrawables.soldOutTagBackground
        )
        deal.fullyRedeemed -> Pair(
            context.getString(ResourceIdsPrimary2.fullyRedeemed),
            AppDrawables.soldOutTagBackground
        )
        // Hot deal is checked before selling fast, so a deal that is both shows only the hot-deal
        // badge.
        deal.isHotDeal -> Pair(
            context.getString(ResourceIdsPrimary2.hotDeal),
            AppDrawables.alertTagBackground
        )
        deal.isSellingFast -> Pair(
            context.getString(ResourceIdsPrimary2.sellingFast),
            AppDrawables.alertTagBackground
        )
        else -> Pair("", 0)
    }

    /**
     * Derive the tag for a component deal. An available component shows the selling-fast
     * badge when its voucher count is below the threshold; an unavailable or missing one
     * shows the sold-out badge when [dealDetails] has a price, otherwise the fully-redeemed one.
     */
    fun componentBadge(context: Context, deal: ComponentDeal?, dealDetails: DealDetails): Pair<String, Int> = when {
        // A null component is treated like an unavailable one and falls through to the price
        // checks.
        deal != null && deal.availability -> {
            val threshold = deal.voucherThreshold
            // With threshold 10 and voucherCount 4 this shows selling fast. With voucherCount 10
            // or more, or no threshold, it shows no badge.
            if (threshold != null && threshold.toInt() > deal.voucherCount) {
                Pair(context.getString(ResourceIdsPrimary2.sellingFast), AppDrawables.alertTagBackground)
            } else {
                Pair("", 0)
            }
        }
        // An unavailable component with a price is sold out. Without a price it is fully redeemed.
        dealDetails.price != null -> Pair(
            context.getString(ResourceIdsPrimary2.soldOut),
            AppDrawables.soldOutTagBackground
        )
        else -> Pair(context.getString(ResourceIdsPrimary2.fullyRedeemed), AppDrawables.soldOutTagBackground)
    }

    /** Empty placeholder reward that shows the fake personalize button. */
    fun emptyReward(): Reward = Reward(
        id = 0,
        shortTitle = null,
        title = "",
        desc = "",
        rewardImageUrl = "",
        rewardDescriptiveDate = "",
        tag = "",
        tagBackgroundResource = 0,
        foregroundText = "",
        oldPriceInSen = 0,
        priceInSen = 0,
        isFakePersonalizeButton = true,
        sourceDeal = null,
        iconText = null
    )
}
