/*
 * Rebuilds the voucher screen's navigation arguments from a Bundle. The "deal" key must be
 * present, but its value may be null. "ratePlanID", "isFromHistory" and "dealDetails" are optional
 * and fall back to an empty string, false and null.
 */
package alertdialog2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails

data class DealVoucherCodeFragmentArgs(
    val deal: DealVoucherCodeDetails?,
    val ratePlanID: String,
    val isFromHistory: Boolean,
    val dealDetails: DealDetails?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealVoucherCodeFragmentArgs {
            // Sets the class loader so that bundle.get can unmarshal the app's own model classes
            // stored in the bundle.
            bundle.setClassLoader(DealVoucherCodeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("deal")) {
                throw IllegalArgumentException("Required argument \"deal\" is missing and does not have an android:defaultValue")
            }
            // Checks at runtime that the model type can live in a Bundle, and throws
            // UnsupportedOperationException if it cannot.
            if (!Parcelable::class.java.isAssignableFrom(DealVoucherCodeDetails::class.java) && !Serializable::class.java.isAssignableFrom(DealVoucherCodeDetails::class.java)) {
                throw UnsupportedOperationException(DealVoucherCodeDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null yields a null deal, not an error.
            val deal = bundle.get("deal") as DealVoucherCodeDetails?
            val ratePlanID =
                if (bundle.containsKey("ratePlanID")) {
                    // A present key with a null value throws, and only a missing key falls back to
                    // the empty string.
                    bundle.getString("ratePlanID")
                        ?: throw IllegalArgumentException("Argument \"ratePlanID\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // A missing key reads as false.
            val isFromHistory = if (bundle.containsKey("isFromHistory")) bundle.getBoolean("isFromHistory") else false
            var dealDetails: DealDetails? = null
            // The type check runs only when the key is present, so a missing "dealDetails" simply
            // leaves the field null.
            if (bundle.containsKey("dealDetails")) {
                if (!Parcelable::class.java.isAssignableFrom(DealDetails::class.java) && !Serializable::class.java.isAssignableFrom(DealDetails::class.java)) {
                    throw UnsupportedOperationException(DealDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                dealDetails = bundle.get("dealDetails") as DealDetails?
            }
            return DealVoucherCodeFragmentArgs(deal, ratePlanID, isFromHistory, dealDetails)
        }
    }
}
