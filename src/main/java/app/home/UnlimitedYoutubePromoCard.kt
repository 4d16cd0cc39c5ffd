/*
 * A promo card built from fixed literal strings and the shared promo drawables. It deeplinks to
 * its own PageRoute path and on click calls claimYoutube.
 */
package app.home

import android.content.Context
import app.analytics.PageRoute
import app.deeplink.DetailViewModel
import app.resources2.AppDrawables

class UnlimitedYoutubePromoCard : PromoCard() {

    /**
     * Being non-empty, this title makes the inherited isAvailable return true in every case.
     */
    override fun getTitle(context: Context): String {
        return "Claim"
    }

    override fun getDeeplink(): String {
        return "mobileapp://telco.example/${PageRoute.UNLIMITED_YOUTUBE_PAGE.path}"
    }

    override fun getButtonText(context: Context): String {
        return "Claim now!"
    }

    override fun getSubtitle(context: Context): String {
        return "Free Video"
    }

    override fun getIconRes(): Int {
        return AppDrawables.promoIcon
    }

    override fun getBannerRes(): Int {
        return AppDrawables.promoBanner
    }

    override fun onClick(detailViewModel: DetailViewModel) {
        detailViewModel.promoActions.claimYoutube()
    }


}
