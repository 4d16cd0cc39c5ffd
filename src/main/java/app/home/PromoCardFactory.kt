/*
 * Picks exactly one promo card for an account by testing AccountInfo flags in a fixed order, and
 * falls back to a default card.
 */
package app.home

import my.com.selmezo.hotlink.model.AccountInfo

class PromoCardFactory {

    fun createCard(accountInfo: AccountInfo): PromoCard {
        // The first match wins: an account with both a youth plan and happy hour gets
        // YouthPlanPromoCard.
        return when {
            accountInfo.hasYouthPlan() -> YouthPlanPromoCard()
            accountInfo.hasHappyHour() -> HappyHourPromoCard()
            accountInfo.hasRenroTo() -> RenroToPromoCard()
            accountInfo.hasUnlimitedYoutube() -> UnlimitedYoutubePromoCard()
            else -> createDefaultCard()
        }
    }

    fun createDefaultCard() = DefaultPromoCard()
}
