/*
 * Base class for home screen promo cards. Subclasses supply the text, drawables, deeplink and
 * click action. show pushes a visible card's title, deeplink and banner to HomeViewModel, and
 * bindDetail copies visibility, subtitle, icon and button text into DetailViewModel's live data.
 */
package app.home

import android.content.Context
import app.deeplink.DetailViewModel

abstract class PromoCard {

    abstract fun getTitle(context: Context) : String

    abstract fun getDeeplink(): String

    abstract fun getButtonText(context: Context): String

    abstract fun getSubtitle(context: Context): String

    abstract fun getIconRes(): Int

    abstract fun getBannerRes(): Int

    abstract fun onClick(detailViewModel: DetailViewModel)

    fun show(homeViewModel: HomeViewModel){
        // A card whose isVisible returns false is never passed to showOfferLink.
        if (isVisible()) {
            homeViewModel.showOfferLink(getTitle(homeViewModel.application), getDeeplink(), getBannerRes())
        }
    }

    open fun isVisible() = true

    /**
     * For example, the title "Claim" makes a card available and an empty title does not.
     * hasActivePlan is ignored here.
     */
    open fun isAvailable(context: Context, hasActivePlan: Boolean) = getTitle(context).isNotEmpty()

    fun bindDetail(detailViewModel: DetailViewModel) {
        detailViewModel.visibilityLive.value = isVisible()
        detailViewModel.subtitleLive.value = getSubtitle(detailViewModel.application)
        detailViewModel.iconResLive.value = getIconRes()
        detailViewModel.buttonTextLive.value = getButtonText(detailViewModel.application)
    }
}
