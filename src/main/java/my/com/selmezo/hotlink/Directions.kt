/*
 * Builds the NavDirections for the nav graph's global actions: each companion function pairs an
 * R.id action with its arguments and hands both to the private action helper. The helper returns
 * an ActionOnlyNavDirections when no pair is given and otherwise an ActionDirections whose Bundle
 * bundleOf fills with one entry per pair, under the key written in that pair. Every parameter a
 * function takes is written, even when it is null or left at its default, so each bundle holds its
 * function's full key set. The keys and value types written here are all that a destination
 * receives, so a renamed key or a changed type has to be matched where the arguments are read.
 */
package my.com.selmezo.hotlink

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.ComponentDeal
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.FnfExtras
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.GetUsersOtpResponse
import my.com.selmezo.hotlink.model.MyRewardsFilterModel
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.PopUpBanners
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.RatePlan
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Subcategories
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.model.VoucherHistory
import my.com.selmezo.hotlink.model.VoucherSetup
import my.com.selmezo.hotlink.model.Vouchers

/**
 * A private alias that shortens the nested product type in the signatures below. Outside this file
 * the parameters show the full nested type.
 */
private typealias PrepaidProduct = ProductGroups.ProductGroup.ProductType.ProductCategory.Product
/**
 * The same kind of alias for the PostProductGroup product. It also types prepaidRoamingPlanProduct
 * of actionGlobalMaxisIdDetail.
 */
private typealias PostProduct = PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

/**
 * An action of the nav graph with its arguments; each argument is stored under its name, as the
 * destination's *Args.fromBundle reads it.
 */
data class ActionDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

/**
 * The global actions of the nav graph (res/xml/nav_graph.xml), as Safe Args writes them.
 */
class Directions private constructor() {
    /**
     * Holds every builder. The private constructor leaves no instance, so each builder is called
     * as Directions.actionX(...), and each call builds a new NavDirections.
     */
    companion object {
        /**
         * Chooses the NavDirections type by whether any pair is given. For example,
         * action(R.id.home) gives an ActionOnlyNavDirections with an empty argument bundle.
         * action(R.id.actionGlobalPdfFragment, "url" to null) gives an ActionDirections whose
         * bundle holds url as a null entry. bundleOf writes the pairs in order, so a repeated key
         * would keep only its last value. A value whose type bundleOf cannot store (not Boolean,
         * Int, Long, String, Parcelable, Serializable and the like) makes it throw
         * IllegalArgumentException while the directions are built, before any navigation.
         */
        private fun action(id: Int, vararg args: Pair<String, Any?>): NavDirections =
            if (args.isEmpty()) ActionOnlyNavDirections(id) else ActionDirections(id, bundleOf(*args))

        /**
         * skipReport is stored under the key isShowCheckCaseStatus, not under its own parameter
         * name.
         */
        fun actionActivityReportQuestion(skipReport: Boolean): NavDirections =
            action(R.id.actionActivityReportQuestion, "isShowCheckCaseStatus" to skipReport)

        /**
         * customerName may be null. bundleOf still writes the key with a null value, so the entry
         * is present either way.
         */
        fun actionApplyAnnualStatement(autoApplyAnnualStatement: Boolean, customerName: String?): NavDirections =
            action(R.id.actionApplyAnnualStatement, "autoApplyAnnualStatement" to autoApplyAnnualStatement, "customerName" to customerName)

        /**
         * A null ratePlanDetails is written as a null entry. A non-null one must be a type
         * bundleOf can store, or building this fails.
         */
        fun actionChangePlan(ratePlanDetails: GetRatePlanDetails?): NavDirections =
            action(R.id.actionChangePlan, "ratePlanDetails" to ratePlanDetails)

        /**
         * Defaults are written like given values. actionDealDetails("1", deal, null) gives six
         * entries: ratePlanId "1", deal, tabName null, isRevampRewards false, voucher null and
         * shouldShowVoucher false.
         */
        fun actionDealDetails(ratePlanId: String, deal: Deals.Deal?, tabName: String?, isRevampRewards: Boolean = false,
                              voucher: Vouchers.Voucher? = null, shouldShowVoucher: Boolean = false): NavDirections =
            action(R.id.actionDealDetails, "ratePlanId" to ratePlanId, "deal" to deal, "tabName" to tabName,
                "isRevampRewards" to isRevampRewards, "voucher" to voucher, "shouldShowVoucher" to shouldShowVoucher)

        /**
         * Always yields an ActionDirections, since the Boolean is written even when false.
         */
        fun actionGlobalBillFragment(launchPayBill: Boolean): NavDirections =
            action(R.id.actionGlobalBillFragment, "launchPayBill" to launchPayBill)

        /**
         * All ten parameters become entries. A call that passes only ratePlanId and dealDetails
         * still writes the other eight at their defaults: three nulls, four falses and a null
         * voucher.
         */
        fun actionGlobalDealDetail(ratePlanId: String, dealDetails: Deals.Deal?, downloadedDeal: DownloadedDeals? = null,
                                   isHistoryDeal: Boolean = false, componentDeal: ComponentDeal? = null, isFromMyRewards: Boolean = false,
                                   categoryName: String? = null, isFromEVoucher: Boolean = false, voucher: Vouchers.Voucher? = null,
                                   isFromUseReward: Boolean = false): NavDirections =
            action(R.id.actionGlobalDealDetail, "ratePlanId" to ratePlanId, "dealDetails" to dealDetails, "downloadedDeal" to downloadedDeal,
                "isHistoryDeal" to isHistoryDeal, "componentDeal" to componentDeal, "isFromMyRewards" to isFromMyRewards,
                "categoryName" to categoryName, "isFromEVoucher" to isFromEVoucher, "voucher" to voucher, "isFromUseReward" to isFromUseReward)

        /**
         * Unlike most builders here, dealDetails and title are non-null, so neither entry can hold
         * null.
         */
        fun actionGlobalDealDetailsFragment(dealDetails: DealDetails, title: String): NavDirections =
            action(R.id.actionGlobalDealDetailsFragment, "dealDetails" to dealDetails, "title" to title)

        /**
         * The key is ratePlanID, with a capital ID. Bundle keys are case-sensitive, so a lookup of
         * ratePlanId would not find this entry.
         */
        fun actionGlobalDealVoucherCode(deal: DealVoucherCodeDetails?, ratePlanID: String, isFromHistory: Boolean, dealDetails: DealDetails?): NavDirections =
            action(R.id.actionGlobalDealVoucherCode, "deal" to deal, "ratePlanID" to ratePlanID, "isFromHistory" to isFromHistory, "dealDetails" to dealDetails)

        /**
         * deal is stored under dealDetails and isFromRewardsHistory under isHistoryDeal. These are
         * the same keys that actionGlobalDealDetail writes for its deal and history flag.
         */
        fun actionGlobalDownloadedDealFragment(ratePlanId: String, deal: Deals.Deal?, downloadedDeal: DownloadedDeals?,
                                               isFromRewardsHistory: Boolean = false, isAtYourStoreEnabled: Boolean = false): NavDirections =
            action(R.id.actionGlobalDownloadedDealFragment, "ratePlanId" to ratePlanId, "dealDetails" to deal, "downloadedDeal" to downloadedDeal,
                "isHistoryDeal" to isFromRewardsHistory, "isAtYourStoreEnabled" to isAtYourStoreEnabled)

        /**
         * totalDebt goes in as an Int entry. Bundle's typed getters do not convert, so it has to
         * be read back as an Int.
         */
        fun actionGlobalEmailBill(email: String, totalDebt: Int, billDueDate: String): NavDirections =
            action(R.id.actionGlobalEmailBill, "email" to email, "totalDebt" to totalDebt, "billDueDate" to billDueDate)

        /**
         * email may be null and is still written as an entry.
         */
        fun actionGlobalEmailConfirmation(email: String?): NavDirections =
            action(R.id.actionGlobalEmailConfirmation, "email" to email)

        /**
         * Writes the same single key, rewardsList, as actionGlobalRewardsFilterFragment, but under
         * a different action id.
         */
        fun actionGlobalFilter(rewardsList: MyRewardsFilterModel?): NavDirections =
            action(R.id.actionGlobalFilter, "rewardsList" to rewardsList)

        /**
         * A null fnfExtras still yields an ActionDirections, because the pair itself is given.
         */
        fun actionGlobalFnfAddFragment(fnfExtras: FnfExtras?): NavDirections =
            action(R.id.actionGlobalFnfAddFragment, "fnfExtras" to fnfExtras)

        // The give-away of a purchase, with the product bought, the add-on taken with it, whether
        // Maxis TV can be redeemed and the line's rate plan.
        fun actionGlobalGiveAwayFragment(giveaway: ProductMelveVioDetailResponse.GiveAway?, productTitle: String?, upsellProductTitle: String?,
                                         showRedeemViuTv: Boolean, ratePlanId: Int): NavDirections =
            action(R.id.actionGlobalGiveAwayFragment, "giveaway" to giveaway, "productTitle" to productTitle,
                "upsellProductTitle" to upsellProductTitle, "showRedeemViuTv" to showRedeemViuTv, "ratePlanId" to ratePlanId)

        /**
         * Passes no pairs, so it gets an ActionOnlyNavDirections with no arguments.
         */
        fun actionGlobalHomeFragment(): NavDirections = action(R.id.actionGlobalHomeFragment)

        /**
         * Even with its default this is an ActionDirections carrying isReentry = false, unlike the
         * builders that take no parameter at all.
         */
        fun actionGlobalLanreLixFragment(isReentry: Boolean = false): NavDirections =
            action(R.id.actionGlobalLanreLixFragment, "isReentry" to isReentry)

        /**
         * locationPosition is passed through unchecked, so any Int, including a negative one, is
         * stored.
         */
        fun actionGlobalLocationDetail(favouriteLocation: FavouriteLocation?, locationPosition: Int): NavDirections =
            action(R.id.actionGlobalLocationDetail, "favouriteLocation" to favouriteLocation, "locationPosition" to locationPosition)

        /**
         * Passes no pairs, so it gets an ActionOnlyNavDirections.
         */
        fun actionGlobalLottieFragment(): NavDirections = action(R.id.actionGlobalLottieFragment)

        /**
         * None of the seventeen parameters has a default, so each call names all of them and the
         * bundle always holds seventeen entries. userVoucherTransactionId (Int) and isSO1
         * (Boolean) are the only primitive entries; the rest are Strings or model objects, any of
         * which may be null.
         */
        fun actionGlobalMaxisIdDetail(gaPassScreen: String?, product: PrepaidProduct?, offer: SegmentOfOne.Offer?, postProduct: PostProduct?,
                                      prepaidRoamingPlanProduct: PostProduct?, countryName: String?, ratePlan: RatePlan?,
                                      voucher: Vouchers.Voucher?, userVoucherTransactionId: Int, gaPassCategory: String?,
                                      entryPoint: String?, maxisId: String?, boId: String?, isSO1: Boolean, dealDetails: DealDetails?,
                                      validityPass: ValidityPassV2?, titleCode: String?): NavDirections =
            action(R.id.actionGlobalMaxisIdDetail, "gaPassScreen" to gaPassScreen, "product" to product, "offer" to offer,
                "postProduct" to postProduct, "prepaidRoamingPlanProduct" to prepaidRoamingPlanProduct, "countryName" to countryName,
                "ratePlan" to ratePlan, "voucher" to voucher, "userVoucherTransactionId" to userVoucherTransactionId,
                "gaPassCategory" to gaPassCategory, "entryPoint" to entryPoint, "maxisId" to maxisId, "boId" to boId, "isSO1" to isSO1,
                "dealDetails" to dealDetails, "validityPass" to validityPass, "titleCode" to titleCode)

        /**
         * gaPassScreen is non-null here, while the other four arguments may be null.
         */
        fun actionGlobalOfferDetailFragment(gaPassScreen: String, offer: SegmentOfOne.Offer?, gateway: String?, entryPoint: String?,
                                            screenName: String?): NavDirections =
            action(R.id.actionGlobalOfferDetailFragment, "gaPassScreen" to gaPassScreen, "offer" to offer, "gateway" to gateway,
                "entryPoint" to entryPoint, "screenName" to screenName)

        /**
         * url may be null; isUnderSegment is always written.
         */
        fun actionGlobalOpenLink(isUnderSegment: Boolean, url: String?): NavDirections =
            action(R.id.actionGlobalOpenLink, "isUnderSegment" to isUnderSegment, "url" to url)

        /**
         * boid goes in as a Long. getActionGlobalBoidPurchaseFragment writes its boId as a String,
         * so the two are read with different getters.
         */
        fun actionGlobalPastMIRewardsFragment(voucher: Vouchers.Voucher?, voucherHistory: PastMIRewardsItems?, deal: ClaimedDeal?,
                                              showVoucherCode: Boolean, ratePlanId: String?, boid: Long): NavDirections =
            action(R.id.actionGlobalPastMIRewardsFragment, "voucher" to voucher, "voucherHistory" to voucherHistory, "deal" to deal,
                "showVoucherCode" to showVoucherCode, "ratePlanId" to ratePlanId, "boid" to boid)

        /**
         * Seven entries. paymentAmount is an Int, and the six others are non-null Strings passed
         * through unchecked.
         */
        fun actionGlobalPayment(paymentAmount: Int, paymentMethod: String, paymentMethodDetails: String, paymentToken: String,
                                topupMethod: String, isQuickTopUp: Boolean, creditBalance: String): NavDirections =
            action(R.id.actionGlobalPayment, "paymentAmount" to paymentAmount, "paymentMethod" to paymentMethod,
                "paymentMethodDetails" to paymentMethodDetails, "paymentToken" to paymentToken, "topupMethod" to topupMethod,
                "isQuickTopUp" to isQuickTopUp, "creditBalance" to creditBalance)

        /**
         * A null url is written as a null entry under url.
         */
        fun actionGlobalPdfFragment(url: String?): NavDirections =
            action(R.id.actionGlobalPdfFragment, "url" to url)

        /**
         * Every parameter has a default, so actionGlobalProductDetailFragment() still writes all
         * seven keys. Six of them are null and gaPassScreen holds its String default.
         */
        fun actionGlobalProductDetailFragment(product: PostProduct? = null, countryName: String? = null, gaPassScreen: String = "",
                                              passDetails: PrepaidProduct? = null, screenName: String? = null, entryPoint: String? = null,
                                              analyticsScreenName: String? = null): NavDirections =
            action(R.id.actionGlobalProductDetailFragment, "product" to product, "countryName" to countryName, "gaPassScreen" to gaPassScreen,
                "passDetails" to passDetails, "screenName" to screenName, "entryPoint" to entryPoint, "analyticsScreenName" to analyticsScreenName)

        /**
         * All five parameters default to null, so a call with none writes five null entries.
         */
        fun actionGlobalProductDetailsFragment(product: PrepaidProduct? = null, offer: SegmentOfOne.Offer? = null,
                                               postProduct: PostProduct? = null, voucher: Vouchers.Voucher? = null,
                                               sourceName: String? = null): NavDirections =
            action(R.id.actionGlobalProductDetailsFragment, "product" to product, "offer" to offer, "postProduct" to postProduct,
                "voucher" to voucher, "sourceName" to sourceName)

        /**
         * Two nullable entries, product and analyticsCategory.
         */
        fun actionGlobalProductFragment(product: PostProduct?, analyticsCategory: String?): NavDirections =
            action(R.id.actionGlobalProductFragment, "product" to product, "analyticsCategory" to analyticsCategory)

        /**
         * isLaunchUpgradePlan is written as false when left out.
         */
        fun actionGlobalRatePlan(ratePlan: String, isLaunchUpgradePlan: Boolean = false): NavDirections =
            action(R.id.actionGlobalRatePlan, "ratePlan" to ratePlan, "isLaunchUpgradePlan" to isLaunchUpgradePlan)

        /**
         * Writes the same four keys and types as actionGlobalDealVoucherCode, including
         * ratePlanID, but under a different action id.
         */
        fun actionGlobalRewardInternetPassesFragment(deal: DealVoucherCodeDetails?, ratePlanID: String, isFromHistory: Boolean,
                                                     dealDetails: DealDetails?): NavDirections =
            action(R.id.actionGlobalRewardInternetPassesFragment, "deal" to deal, "ratePlanID" to ratePlanID,
                "isFromHistory" to isFromHistory, "dealDetails" to dealDetails)

        /**
         * Writes actionGlobalPastMIRewardsFragment's six keys plus isBrandNewDeal and
         * isEarnCredits, both false unless given.
         */
        fun actionGlobalRewardsDealFragment(voucher: Vouchers.Voucher?, voucherHistory: PastMIRewardsItems?, deal: ClaimedDeal?,
                                            showVoucherCode: Boolean, ratePlanId: String?, boid: Long, isBrandNewDeal: Boolean = false,
                                            isEarnCredits: Boolean = false): NavDirections =
            action(R.id.actionGlobalRewardsDealFragment, "voucher" to voucher, "voucherHistory" to voucherHistory, "deal" to deal,
                "showVoucherCode" to showVoucherCode, "ratePlanId" to ratePlanId, "boid" to boid, "isBrandNewDeal" to isBrandNewDeal,
                "isEarnCredits" to isEarnCredits)

        /**
         * Writes the same single key as actionGlobalFilter, under its own action id.
         */
        fun actionGlobalRewardsFilterFragment(rewardsList: MyRewardsFilterModel?): NavDirections =
            action(R.id.actionGlobalRewardsFilterFragment, "rewardsList" to rewardsList)

        // The rewards a purchase unlocked, with the same details as the give-away.
        fun actionGlobalRewardsUnlockedFragment(rewards: ProductMelveVioDetailResponse?, productTitle: String?, upsellProductTitle: String?,
                                                showRedeemViuTv: Boolean, ratePlanId: Int): NavDirections =
            action(R.id.actionGlobalRewardsUnlockedFragment, "rewards" to rewards, "productTitle" to productTitle,
                "upsellProductTitle" to upsellProductTitle, "showRedeemViuTv" to showRedeemViuTv, "ratePlanId" to ratePlanId)

        /**
         * Three non-null Strings, written as given.
         */
        fun actionGlobalRoamingCountryFragment(countryCode: String, countryName: String, displayName: String): NavDirections =
            action(R.id.actionGlobalRoamingCountryFragment, "countryCode" to countryCode, "countryName" to countryName, "displayName" to displayName)

        /**
         * Here ratePlanId is a String, while the give-away and rewards-unlocked builders write it
         * as an Int.
         */
        fun actionGlobalSearch(ratePlanId: String): NavDirections =
            action(R.id.actionGlobalSearch, "ratePlanId" to ratePlanId)

        /**
         * Passes no pairs, so it gets an ActionOnlyNavDirections.
         */
        fun actionGlobalShare(): NavDirections = action(R.id.actionGlobalShare)

        /**
         * msisdn and amount are stored as given, with no format or range check here.
         */
        fun actionGlobalShareATopUpFragment(msisdn: String, amount: Int): NavDirections =
            action(R.id.actionGlobalShareATopUpFragment, "msisdn" to msisdn, "amount" to amount)

        /**
         * The parameter is stored under the key dataPassV2.
         */
        fun actionGlobalValidityPass(dataPassV2: ValidityPassV2?): NavDirections =
            action(R.id.actionGlobalValidityPass, "dataPassV2" to dataPassV2)

        /**
         * isMiRewardsTab and isFromMyRewards are written as false when left out.
         */
        fun actionGlobalVoucherDetail(voucher: Vouchers.Voucher?, voucherHistory: VoucherHistory.VoucherHistoryGroup?,
                                      showVoucherCode: Boolean, isMiRewardsTab: Boolean = false, isFromMyRewards: Boolean = false): NavDirections =
            action(R.id.actionGlobalVoucherDetail, "voucher" to voucher, "voucherHistory" to voucherHistory,
                "showVoucherCode" to showVoucherCode, "isMiRewardsTab" to isMiRewardsTab, "isFromMyRewards" to isFromMyRewards)

        /**
         * fromMyRewards is stored under isFromMyRewards. All seven keys are written, and only
         * voucher has no default.
         */
        fun actionGlobalVoucherDetailFragment(voucher: Vouchers.Voucher?, voucherHistory: VoucherHistory.VoucherHistoryGroup? = null,
                                              showVoucherCode: Boolean = false, fromMyRewards: Boolean = false,
                                              product: PrepaidProduct? = null, offer: SegmentOfOne.Offer? = null,
                                              source: String? = null): NavDirections =
            action(R.id.actionGlobalVoucherDetailFragment, "voucher" to voucher, "voucherHistory" to voucherHistory,
                "showVoucherCode" to showVoucherCode, "isFromMyRewards" to fromMyRewards, "product" to product, "offer" to offer,
                "source" to source)

        /**
         * A single voucher entry, which may be null.
         */
        fun actionGlobalVoucherFragment(voucher: Vouchers.Voucher?): NavDirections =
            action(R.id.actionGlobalVoucherFragment, "voucher" to voucher)

        /**
         * Writes three of actionGlobalVoucherDetail's keys, with none of its default flags.
         */
        fun actionGlobalVoucherHistoryFragment(voucher: Vouchers.Voucher?, voucherHistory: VoucherHistory.VoucherHistoryGroup?,
                                               showVoucherCode: Boolean): NavDirections =
            action(R.id.actionGlobalVoucherHistoryFragment, "voucher" to voucher, "voucherHistory" to voucherHistory,
                "showVoucherCode" to showVoucherCode)

        /**
         * selectedVoucher is stored under voucher.
         */
        fun actionGlobalVoucherPurchase(selectedVoucher: Vouchers.Voucher?, dealDetails: DealDetails?): NavDirections =
            action(R.id.actionGlobalVoucherPurchase, "voucher" to selectedVoucher, "dealDetails" to dealDetails)

        /**
         * voucherSetup is non-null, so the entry always holds an object.
         */
        fun actionGlobalVoucherSetup(voucherSetup: VoucherSetup): NavDirections =
            action(R.id.actionGlobalVoucherSetup, "voucherSetup" to voucherSetup)

        /**
         * Nine entries with no defaults. boid is written as a Long.
         */
        fun actionGlobalVoucherUseFragment(voucher: Vouchers.Voucher?, voucherHistory: PastMIRewardsItems?, deal: ClaimedDeal?,
                                           showVoucherCode: Boolean, ratePlanId: String?, boid: Long, isFromMyRewards: Boolean,
                                           isUnlockedReward: Boolean, isAccountActive: Boolean): NavDirections =
            action(R.id.actionGlobalVoucherUseFragment, "voucher" to voucher, "voucherHistory" to voucherHistory, "deal" to deal,
                "showVoucherCode" to showVoucherCode, "ratePlanId" to ratePlanId, "boid" to boid, "isFromMyRewards" to isFromMyRewards,
                "isUnlockedReward" to isUnlockedReward, "isAccountActive" to isAccountActive)

        /**
         * A call with only a url resolves to this overload, because the other one needs a Boolean.
         * title is then written with its default.
         */
        fun actionGlobalWebView(url: String, title: String = ""): NavDirections =
            action(R.id.actionGlobalWebView, "url" to url, "title" to title)

        /**
         * Uses the same action id as the overload above, but writes isUnderSegment instead of
         * title. Each bundle lacks the other overload's key.
         */
        fun actionGlobalWebView(url: String, isUnderSegment: Boolean): NavDirections =
            action(R.id.actionGlobalWebView, "url" to url, "isUnderSegment" to isUnderSegment)

        /**
         * Writes the same two keys as the overload above, under a separate action id.
         */
        fun actionGlobalWebViewExternal(url: String, isUnderSegment: Boolean): NavDirections =
            action(R.id.actionGlobalWebViewExternal, "url" to url, "isUnderSegment" to isUnderSegment)

        /**
         * A single non-null url entry.
         */
        fun actionGlobalWebViewFragment(url: String): NavDirections =
            action(R.id.actionGlobalWebViewFragment, "url" to url)

        /**
         * Writes the same key as actionChangePlan, under a different action id.
         */
        fun actionPlanDetails(ratePlanDetails: GetRatePlanDetails?): NavDirections =
            action(R.id.actionPlanDetails, "ratePlanDetails" to ratePlanDetails)

        /**
         * Both entries may be null and are always written.
         */
        fun actionPopUp(bannerItem: CarouselBannerItem?, popUpBanner: PopUpBanners?): NavDirections =
            action(R.id.actionPopUp, "bannerItem" to bannerItem, "popUpBanner" to popUpBanner)

        /**
         * postpaidPlanItems is non-null, and ratePlanId is written as an Int.
         */
        fun actionPrepaidPlanHomeFragmentToPostpaidPlanDetailsFragment(postpaidPlanItems: GetRatePlanDetails, ratePlanId: Int,
                                                                       isShowCurrentPlan: Boolean, isGraceOrBarred: Boolean): NavDirections =
            action(R.id.actionPrepaidPlanHomeFragmentToPostpaidPlanDetailsFragment, "postpaidPlanItems" to postpaidPlanItems,
                "ratePlanId" to ratePlanId, "isShowCurrentPlan" to isShowCurrentPlan, "isGraceOrBarred" to isGraceOrBarred)

        /**
         * subcategories is non-null, so the entry always holds an object.
         */
        fun actionRewardsPreferenceCategoriesFragmentToRewardsPreferenceSubcategoriesFragment(subcategories: Subcategories): NavDirections =
            action(R.id.actionRewardsPreferenceCategoriesFragmentToRewardsPreferenceSubcategoriesFragment, "subcategories" to subcategories)

        /**
         * category is written as a null entry when left out.
         */
        fun actionToAddOns(selectedTab: Int, code: String, category: String? = null): NavDirections =
            action(R.id.actionToAddOns, "selectedTab" to selectedTab, "code" to code, "category" to category)

        /**
         * Passes no pairs, so it gets an ActionOnlyNavDirections. home, toHome and toMainScreen
         * below work the same way.
         */
        fun actionToHome(): NavDirections = action(R.id.actionToHome)

        fun actionToInAppLink(url: String): NavDirections =
            action(R.id.actionToInAppLink, "url" to url)

        /**
         * showLoadingScreen is always written alongside url.
         */
        fun actionToLink(url: String, showLoadingScreen: Boolean): NavDirections =
            action(R.id.actionToLink, "url" to url, "showLoadingScreen" to showLoadingScreen)

        /**
         * Passes no pairs, so it gets an ActionOnlyNavDirections.
         */
        fun actionToNextScreen(): NavDirections = action(R.id.actionToNextScreen)

        /**
         * The offer is stored under the key cynoRa.
         */
        fun actionToOfferDetail(cynoRa: SegmentOfOne.Offer?, business: String?): NavDirections =
            action(R.id.actionToOfferDetail, "cynoRa" to cynoRa, "business" to business)

        /**
         * getUsersOtpResponse is non-null, so the entry always holds an object.
         */
        fun actionToOtp(msisdn: String, getUsersOtpResponse: GetUsersOtpResponse): NavDirections =
            action(R.id.actionToOtp, "msisdn" to msisdn, "getUsersOtpResponse" to getUsersOtpResponse)

        /**
         * itemId is written as an Int, passName as a non-null String.
         */
        fun actionToPassDetail(itemId: Int, passName: String): NavDirections =
            action(R.id.actionToPassDetail, "itemId" to itemId, "passName" to passName)

        /**
         * The non-null bill is stored under the key jaltaNia.
         */
        fun actionViewStatement(jaltaNia: BillsStatementsResponse.Bills): NavDirections =
            action(R.id.actionViewStatement, "jaltaNia" to jaltaNia)

        /**
         * Three non-null Strings, written as given.
         */
        fun bannerDirection(url: String, title: String, upDeeplink: String): NavDirections =
            action(R.id.bannerDirection, "url" to url, "title" to title, "upDeeplink" to upDeeplink)

        /**
         * A single Boolean entry, written even when false.
         */
        fun emailPreference(enable: Boolean): NavDirections =
            action(R.id.emailPreference, "enable" to enable)

        /**
         * Its keys are a subset of actionGlobalMaxisIdDetail's. numLine goes in as
         * userVoucherTransactionId (Int), boid as boId (String) and isHistoryVoucher as isSO1.
         */
        fun getActionGlobalBoidPurchaseFragment(voucher: Vouchers.Voucher?, numLine: Int, boid: String, isHistoryVoucher: Boolean): NavDirections =
            action(R.id.getActionGlobalBoidPurchaseFragment, "voucher" to voucher, "userVoucherTransactionId" to numLine, "boId" to boid,
                "isSO1" to isHistoryVoucher)

        /**
         * userVoucherTransactionId is written as 0 when left out.
         */
        fun getActionGlobalRewardInternetPassesFragment(voucher: Vouchers.Voucher?, userVoucherTransactionId: Int = 0): NavDirections =
            action(R.id.getActionGlobalRewardInternetPassesFragment, "voucher" to voucher, "userVoucherTransactionId" to userVoucherTransactionId)

        /**
         * A single voucher entry, which may be null.
         */
        fun getActionGlobalVoucherPurchaseFragment(voucher: Vouchers.Voucher?): NavDirections =
            action(R.id.getActionGlobalVoucherPurchaseFragment, "voucher" to voucher)

        /**
         * Passes no pairs, so it gets an ActionOnlyNavDirections.
         */
        fun home(): NavDirections = action(R.id.home)

        /**
         * amount is written as an Int.
         */
        fun payBill(email: String, amount: Int, billDueDate: String): NavDirections =
            action(R.id.payBill, "email" to email, "amount" to amount, "billDueDate" to billDueDate)

        /**
         * A single Boolean entry, written even when false.
         */
        fun toBrilaNixDialog(isEligibleForPtp: Boolean): NavDirections =
            action(R.id.toBrilaNixDialog, "isEligibleForPtp" to isEligibleForPtp)

        /**
         * Four entries; deal, voucherCode and dealDetails may be null.
         */
        fun toDealResult(deal: DealVoucherCodeDetails?, voucherCode: String?, showCode: Boolean, dealDetails: DealDetails?): NavDirections =
            action(R.id.toDealResult, "deal" to deal, "voucherCode" to voucherCode, "showCode" to showCode, "dealDetails" to dealDetails)

        fun toHome(): NavDirections = action(R.id.toHome)

        fun toMainScreen(): NavDirections = action(R.id.toMainScreen)

        /**
         * All four entries may be null and are always written.
         */
        fun toProductDetails(product: PrepaidProduct?, category: String?, entryPoint: String?, subType2: String?): NavDirections =
            action(R.id.toProductDetails, "product" to product, "category" to category, "entryPoint" to entryPoint, "subType2" to subType2)

        /**
         * welviZoItems is non-null; ratePlanId and currentBalance are written as Ints.
         */
        fun toUpgradeList(welviZoItems: GetRatePlanDetails, ratePlanId: Int, currentBalance: Int, inGracePeriod: Boolean): NavDirections =
            action(R.id.toUpgradeList, "welviZoItems" to welviZoItems, "ratePlanId" to ratePlanId, "currentBalance" to currentBalance,
                "inGracePeriod" to inGracePeriod)

        /**
         * A single voucher entry, which may be null.
         */
        fun toVoucherDetails(voucher: Vouchers.Voucher?): NavDirections =
            action(R.id.toVoucherDetails, "voucher" to voucher)

        /**
         * quantity defaults to null, and bundleOf then writes a null entry under quantity instead
         * of an Int. boid is written as a Long.
         */
        fun toVoucherFragment(voucher: Vouchers.Voucher?, quantity: Int? = null, boid: Long, showCode: Boolean): NavDirections =
            action(R.id.toVoucherFragment, "voucher" to voucher, "quantity" to quantity, "boid" to boid, "showCode" to showCode)

        /**
         * Both url and title are non-null Strings.
         */
        fun toWebView(url: String, title: String): NavDirections =
            action(R.id.toWebView, "url" to url, "title" to title)

        /**
         * A null getRatePlanDetails is still written as an entry.
         */
        fun upgradeToPostpaid(getRatePlanDetails: GetRatePlanDetails?): NavDirections =
            action(R.id.upgradeToPostpaid, "getRatePlanDetails" to getRatePlanDetails)

        /**
         * Three non-null Strings, including callback.
         */
        fun webView(url: String, title: String, callback: String): NavDirections =
            action(R.id.webView, "url" to url, "title" to title, "callback" to callback)

        /**
         * url may be null; isUnderSegment is always written.
         */
        fun webViewDirection(url: String?, isUnderSegment: Boolean): NavDirections =
            action(R.id.webViewDirection, "url" to url, "isUnderSegment" to isUnderSegment)
    }
}
