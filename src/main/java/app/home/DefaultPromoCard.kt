package app.home

import android.content.Context
import app.deeplink.DetailViewModel

/**
 * The card for an account that has none of the offers: it has no text, so it is never available,
 * and it is never shown as a link.
 */
class DefaultPromoCard : PromoCard() {

    override fun getTitle(context: Context): String = ""

    override fun getDeeplink(): String = ""

    override fun getButtonText(context: Context): String = ""

    override fun getSubtitle(context: Context): String = ""

    override fun getIconRes(): Int = 0

    override fun getBannerRes(): Int = 0

    override fun onClick(detailViewModel: DetailViewModel) {
        // Nothing to open without an offer.
    }

    override fun isVisible() = false
}
