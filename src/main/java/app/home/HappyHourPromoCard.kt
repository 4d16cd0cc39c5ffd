/*
 * A promo card whose title, subtitle and button text come from string resources. It links to the
 * happy hour page route, uses the shared promo drawables, and on click calls openHappyHour.
 */
package app.home

import android.content.Context
import app.analytics.PageRoute
import app.deeplink.DetailViewModel
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2

class HappyHourPromoCard : PromoCard() {

    /**
     * The inherited isAvailable checks this title, so the card counts as available only when this
     * resource string is non-empty.
     */
    override fun getTitle(context: Context): String {
        return context.getString(ResourceIdsPrimary2.happyHourTitle)
    }

    override fun getDeeplink(): String {
        return "mobileapp://telco.example/${PageRoute.HAPPY_HOUR_PAGE.path}"
    }

    override fun getButtonText(context: Context): String {
        return context.getString(ResourceIdsPrimary2.happyHourButtonText)
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(ResourceIdsPrimary2.happyHourSubtitle)
    }

    override fun getIconRes(): Int {
        return AppDrawables.promoIcon
    }

    override fun getBannerRes(): Int {
        return  AppDrawables.promoBanner
    }

    override fun onClick(detailViewModel: DetailViewModel) {
        detailViewModel.promoActions.openHappyHour()
    }
}
