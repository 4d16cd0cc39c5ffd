/*
 * Rebuilds the reward detail screen's navigation arguments from a Bundle. It reads an optional
 * reward stored under "loyaltyRewards", and a missing key gives args holding null rather than an
 * error.
 */
package app.loyalty.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.LoyaltyRewardsItem

data class LoyaltyRewardDetailFragmentArgs(
    val loyaltyRewards: LoyaltyRewardsItem.Reward?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyRewardDetailFragmentArgs {
            // The class loader is set before reading so that a parcelled or serialized reward in
            // the bundle can be resolved to its class.
            bundle.classLoader = LoyaltyRewardDetailFragmentArgs::class.java.classLoader

            val __loyaltyRewards: LoyaltyRewardsItem.Reward? = if (bundle.containsKey("loyaltyRewards")) {
                // This checks the reward class, not the stored value, so the throw is reached only
                // if the reward type implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyRewardsItem.Reward::class.java) || Serializable::class.java.isAssignableFrom(
                        LoyaltyRewardsItem.Reward::class.java
                    )
                ) {
                    bundle.get("loyaltyRewards") as LoyaltyRewardsItem.Reward?
                } else {
                    throw UnsupportedOperationException(LoyaltyRewardsItem.Reward::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return LoyaltyRewardDetailFragmentArgs(__loyaltyRewards)
        }
    }
}
