/*
 * A promo card for the youth plan. It has a resource title, youth plan drawables, empty subtitle
 * and button text, and a deeplink to the shop page route. It is never visible, and it is available
 * only to users without an active plan.
 */
package app.home

import android.content.Context
import app.analytics.PageRoute
import app.deeplink.DetailViewModel
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2

class YouthPlanPromoCard : PromoCard() {

    override fun getTitle(context: Context): String = context.getString(ResourceIdsPrimary2.youthPlanTitle)

    override fun getDeeplink(): String {
        return "mobileapp://telco.example/${PageRoute.SHOP_OTHERS_PAGE.path}"
    }

    override fun getButtonText(context: Context): String {
        return ""
    }

    override fun getSubtitle(context: Context): String {
        return ""
    }

    override fun getIconRes(): Int {
        return AppDrawables.youthPlanIcon
    }

    override fun getBannerRes(): Int {
        return AppDrawables.youthPlanBanner
    }

    /**
     * Because of this, show never calls showOfferLink for this card, and bindDetail sets
     * visibilityLive to false.
     */
    override fun isVisible(): Boolean {
        return false
    }

    override fun onClick(detailViewModel: DetailViewModel) {
        detailViewModel.promoActions.openYouthPlan()
    }

    override fun isAvailable(context: Context, hasActivePlan: Boolean): Boolean {
        // Example: with a non-empty title and hasActivePlan true this returns false, and with an
        // empty title it returns false in any case.
        return super.isAvailable(context, hasActivePlan) && !hasActivePlan
    }
}
