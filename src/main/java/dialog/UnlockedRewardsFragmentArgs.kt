/*
 * Rebuilds the unlocked rewards screen's arguments from a Bundle. The "rewards" key must be
 * present, or IllegalArgumentException is thrown, though its value may be null. The other four
 * keys are optional and default to null, null, false and 0 when absent.
 */
package dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import java.io.Serializable

/**
 * Navigation arguments of the unlocked rewards screen, read from a [Bundle].
 */
data class UnlockedRewardsFragmentArgs(
    val rewards: ProductMelveVioDetailResponse?,
    val productTitle: String?,
    val upsellProductTitle: String?,
    val showRedeemViuTv: Boolean,
    val ratePlanId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlockedRewardsFragmentArgs {
            // Set before reading so that a Parcelable or Serializable rewards value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = UnlockedRewardsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("rewards")) {
                throw IllegalArgumentException("Required argument \"rewards\" is missing and does not have an android:defaultValue")
            }

            val rewards: ProductMelveVioDetailResponse?
            if (!Parcelable::class.java.isAssignableFrom(ProductMelveVioDetailResponse::class.java) && !Serializable::class.java.isAssignableFrom(ProductMelveVioDetailResponse::class.java)) {
                throw UnsupportedOperationException("${ProductMelveVioDetailResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored value of another type makes this cast throw ClassCastException.
                rewards = bundle.get("rewards") as ProductMelveVioDetailResponse?
            }

            // containsKey only chooses between the default and the stored value; a key stored with
            // a null value still gives null.
            val productTitle = if (bundle.containsKey("productTitle")) bundle.getString("productTitle") else null
            val upsellProductTitle = if (bundle.containsKey("upsellProductTitle")) bundle.getString("upsellProductTitle") else null
            val showRedeemViuTv = if (bundle.containsKey("showRedeemViuTv")) bundle.getBoolean("showRedeemViuTv") else false
            val ratePlanId = if (bundle.containsKey("ratePlanId")) bundle.getInt("ratePlanId") else 0

            return UnlockedRewardsFragmentArgs(
                rewards = rewards,
                productTitle = productTitle,
                upsellProductTitle = upsellProductTitle,
                showRedeemViuTv = showRedeemViuTv,
                ratePlanId = ratePlanId
            )
        }
    }
}
