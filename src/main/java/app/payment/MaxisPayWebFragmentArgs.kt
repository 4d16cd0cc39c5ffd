/*
 * Holds the six arguments a payment web screen receives through Jetpack Navigation and rebuilds
 * them from a Bundle. fromBundle reads the keys in a fixed order, so the first bad key decides
 * which exception is thrown. equals, hashCode and toString cover all six fields, so two instances
 * built from the same values compare equal.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavArgs

class MaxisPayWebFragmentArgs(
    val url: String,
    val paymentMethod: String,
    val topupAmount: Int,
    val isQuickTopUp: Boolean,
    val creditBalance: String,
    val showViewSavedCards: Boolean
) : NavArgs {

    /**
     * Checks identity first as a shortcut, then compares every field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxisPayWebFragmentArgs) return false
        if (url != other.url) return false
        if (paymentMethod != other.paymentMethod) return false
        if (topupAmount != other.topupAmount) return false
        if (isQuickTopUp != other.isQuickTopUp) return false
        if (creditBalance != other.creditBalance) return false
        if (showViewSavedCards != other.showViewSavedCards) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier pattern in the same field order as equals, so equal objects get
        // the same hash. The Int topupAmount is added directly rather than hashed.
        var result = url.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + topupAmount
        result = 31 * result + isQuickTopUp.hashCode()
        result = 31 * result + creditBalance.hashCode()
        result = 31 * result + showViewSavedCards.hashCode()
        return result
    }

    override fun toString(): String {
        return "MaxisPayWebFragmentArgs(url=$url, paymentMethod=$paymentMethod, topupAmount=$topupAmount, isQuickTopUp=$isQuickTopUp, creditBalance=$creditBalance, showViewSavedCards=$showViewSavedCards)"
    }
    companion object{
        // Static so navigation can find it by reflection
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaxisPayWebFragmentArgs {
            // If the bundle has to unparcel its contents, it uses this class's loader.
            bundle.classLoader = MaxisPayWebFragmentArgs::class.java.classLoader
            val url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val paymentMethod: String
            // A key present with a null value throws, while an absent key falls back to an empty
            // string. Only absence gets the default.
            if (bundle.containsKey("paymentMethod")) {
                paymentMethod = bundle.getString("paymentMethod")
                    ?: throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
            } else {
                paymentMethod = ""
            }
            // getInt would already return 0 for a missing key, so the containsKey check only makes
            // the default explicit.
            val topupAmount = if (bundle.containsKey("topupAmount")) {
                bundle.getInt("topupAmount")
            } else {
                0
            }
            val isQuickTopUp = if (bundle.containsKey("isQuickTopUp")) {
                bundle.getBoolean("isQuickTopUp")
            } else {
                false
            }
            val creditBalance: String
            // Follows the same rule as paymentMethod. The balance stays a String and is never
            // parsed.
            if (bundle.containsKey("creditBalance")) {
                creditBalance = bundle.getString("creditBalance")
                    ?: throw IllegalArgumentException("Argument \"creditBalance\" is marked as non-null but was passed a null value.")
            } else {
                creditBalance = ""
            }
            val showViewSavedCards = if (bundle.containsKey("showViewSavedCards")) {
                bundle.getBoolean("showViewSavedCards")
            } else {
                false
            }
            // The values are passed by position, so their order must match the constructor's
            // parameters.
            return MaxisPayWebFragmentArgs(
                url,
                paymentMethod,
                topupAmount,
                isQuickTopUp,
                creditBalance,
                showViewSavedCards
            )
        }
    }
}
