/*
 * Plain immutable summary of a rate plan's upgradeability.
 */
package my.com.selmezo.hotlink.model

/**
 * Unlike RatePlan, it implements no serialization.
 */
data class RatePlanInfo(  val isUpgradeable : Boolean,val ratePlanName: String, val descriptionHtml : String, val ctaText : String)
