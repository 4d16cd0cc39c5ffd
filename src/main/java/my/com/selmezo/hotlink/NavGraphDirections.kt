/*
 * Builds the NavDirections for a further set of global actions. Each function pairs an R.id action
 * with a bundleOf of its arguments inside ActionDirections, the data class from Directions.kt. It
 * cannot use the private action helper of Directions, so its one builder without arguments,
 * actionToHome, picks ActionOnlyNavDirections directly.
 */
package my.com.selmezo.hotlink

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * The global actions of the nav graph that the settings and SO1 screens use, as Safe Args writes
 * them.
 */
class NavGraphDirections private constructor() {
    companion object {
        /**
         * Every parameter has a default, so a call with none still writes all six keys, five of
         * them null.
         */
        fun actionGlobalProductDetail(
            gaPassScreen: String = "",
            offer: SegmentOfOne.Offer? = null,
            product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product? = null,
            postProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product? = null,
            tabName: String? = null,
            entryPoint: String? = null
        ): NavDirections = ActionDirections(R.id.actionGlobalProductDetail, bundleOf("gaPassScreen" to gaPassScreen,
            "offer" to offer, "product" to product, "postProduct" to postProduct, "tabName" to tabName, "entryPoint" to entryPoint))

        /**
         * All three entries may be null and are still written.
         */
        fun actionToCynoRaAcceptance(offer: PostpaidSO1.CynoRa?, accountDetail: PostpaidAccountDetail.AccountDetail?, accountId: String?): NavDirections =
            ActionDirections(R.id.actionToCynoRaAcceptance, bundleOf("offer" to offer, "accountDetail" to accountDetail, "accountId" to accountId))

        /**
         * Uses the same action id and type as Directions.actionToHome.
         */
        fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.actionToHome)

        fun actionToLogin(isPrepaid: Boolean): NavDirections =
            ActionDirections(R.id.actionToLogin, bundleOf("isPrepaid" to isPrepaid))

        fun actionToRatePlan(ratePlan: String): NavDirections =
            ActionDirections(R.id.actionToRatePlan, bundleOf("ratePlan" to ratePlan))

        /**
         * A null deliveryAddress is written as a null entry.
         */
        fun actionToSo1EditAddress(deliveryAddress: PostpaidAccountDetail.AccountDetail.Address?): NavDirections =
            ActionDirections(R.id.actionToSo1EditAddress, bundleOf("deliveryAddress" to deliveryAddress))

        fun actionToUrl(url: String): NavDirections =
            ActionDirections(R.id.actionToUrl, bundleOf("url" to url))

        /**
         * Four non-null Strings, written as given.
         */
        fun actionToWebView(url: String, title: String, upDeeplink: String, flag: String): NavDirections =
            ActionDirections(R.id.actionToWebView, bundleOf("url" to url, "title" to title, "upDeeplink" to upDeeplink, "flag" to flag))
    }
}
