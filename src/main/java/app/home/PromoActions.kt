package app.home

/**
 * What a promo card's button does on the detail screen. Claims go through here rather than the
 * card's deeplink.
 */
interface PromoActions {
    fun openHappyHour()
    fun claimBooster()
    fun claimYoutube()
    fun openYouthPlan()
}
