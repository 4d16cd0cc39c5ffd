/*
 * Rebuilds the confetti screen's navigation arguments from a Bundle. Each of the five values is
 * read only when its key is present. A missing key falls back to null for the giveaway and both
 * titles, false for the flag and 0 for the rate plan. The result is an immutable data class that
 * the view model's bindArgs consumes.
 */
package app.spinwheel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse

data class SpinTheWheelConfettiFragmentArgs(
        val giveaway: ProductMelveVioDetailResponse.GiveAway?,
        val productTitle: String?,
        val upsellProductTitle: String?,
        val showRedeemViuTv: Boolean,
        val ratePlanId: Int
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpinTheWheelConfettiFragmentArgs {
            // The bundle's class loader is set before any read so that the custom giveaway class
            // can be rebuilt from the bundle.
            bundle.classLoader = SpinTheWheelConfettiFragmentArgs::class.java.classLoader
            val giveaway: ProductMelveVioDetailResponse.GiveAway?
            if (bundle.containsKey("giveaway")) {
                // The check is made on the declared GiveAway class, not on the stored value. If
                // that class implemented neither interface, a present key would throw, while an
                // absent key still yields null.
                if (Parcelable::class.java.isAssignableFrom(ProductMelveVioDetailResponse.GiveAway::class.java) || Serializable::class.java.isAssignableFrom(ProductMelveVioDetailResponse.GiveAway::class.java)) {
                    // The cast targets a nullable type, so a key stored with a null value gives
                    // null rather than failing.
                    giveaway = bundle.get("giveaway") as ProductMelveVioDetailResponse.GiveAway?
                } else {
                    throw UnsupportedOperationException(ProductMelveVioDetailResponse.GiveAway::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                giveaway = null
            }
            val productTitle : String? = if (bundle.containsKey("productTitle")) {
                bundle.getString("productTitle")
            }else{
                null
            }
            val upsellProductTitle : String? = if (bundle.containsKey("upsellProductTitle")) {
                bundle.getString("upsellProductTitle")
            }else{
                null
            }
            val showRedeemViuTv : Boolean = if (bundle.containsKey("showRedeemViuTv")) {
                bundle.getBoolean("showRedeemViuTv")
            }else{
                false
            }
            // An absent key gives 0. The view model stores this as a non-null rate plan, so it
            // never blocks redemption.
            val ratePlanId : Int = if (bundle.containsKey("ratePlanId")) {
                bundle.getInt("ratePlanId")
            }else{
                0
            }

            return SpinTheWheelConfettiFragmentArgs(
              giveaway, productTitle, upsellProductTitle, showRedeemViuTv, ratePlanId)
        }
    }
}
