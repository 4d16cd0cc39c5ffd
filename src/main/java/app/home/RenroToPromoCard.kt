/*
 * A promo card built from fixed literal strings instead of resources. It uses the shared promo
 * drawables, deeplinks to the free booster page route, and on click calls claimBooster.
 */
package app.home

import android.content.Context
import app.analytics.PageRoute
import app.deeplink.DetailViewModel
import app.resources2.AppDrawables

class RenroToPromoCard : PromoCard() {
    /**
     * This literal is non-empty, so the inherited isAvailable returns true whatever hasActivePlan
     * is.
     */
    override fun getTitle(context: Context): String {
        return "Claim"
    }

    override fun getDeeplink(): String {
        return "mobileapp://telco.example/${PageRoute.FREE_BOOSTER_PAGE.path}"
    }

    override fun getButtonText(context: Context): String {
        return "Claim now!"
    }

    override fun getSubtitle(context: Context): String {
        return "Free Booster"
    }

    override fun getIconRes(): Int {
        return AppDrawables.promoIcon
    }


    override fun getBannerRes(): Int {
        return AppDrawables.promoBanner
    }

    override fun onClick(detailViewModel: DetailViewModel) {
        detailViewModel.promoActions.claimBooster()
    }
}
