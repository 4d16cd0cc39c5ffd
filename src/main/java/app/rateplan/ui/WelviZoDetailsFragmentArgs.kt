/*
 * Rebuilds the four navigation arguments of the details screen from a Bundle. It checks the
 * required keys in a fixed order and throws on the first one that fails. welviZoItems, ratePlanId
 * and currentBalance are required, while inGracePeriod is optional.
 */
package app.rateplan.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.GetRatePlanDetails

data class WelviZoDetailsFragmentArgs(
  val welviZoItems: GetRatePlanDetails,
  val ratePlanId: Int,
  val currentBalance: Int,
  val inGracePeriod: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelviZoDetailsFragmentArgs {
      // Sets the bundle's class loader so that bundle.get can unmarshal the stored plan details.
      bundle.classLoader = WelviZoDetailsFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("welviZoItems")) {
        throw IllegalArgumentException("Required argument \"welviZoItems\" is missing and does not have an android:defaultValue")
      } else if (!Parcelable::class.java.isAssignableFrom(GetRatePlanDetails::class.java) && !Serializable::class.java.isAssignableFrom(GetRatePlanDetails::class.java)) {
        throw UnsupportedOperationException(GetRatePlanDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      } else {
        // A key that is present but holds null gets its own error, separate from the missing-key
        // error. A stored value of another type makes this cast throw ClassCastException.
        val welviZoItems = bundle.get("welviZoItems") as GetRatePlanDetails?
        if (welviZoItems == null) {
          throw IllegalArgumentException("Argument \"welviZoItems\" is marked as non-null but was passed a null value.")
        } else if (!bundle.containsKey("ratePlanId")) {
          throw IllegalArgumentException("Required argument \"ratePlanId\" is missing and does not have an android:defaultValue")
        } else {
          val ratePlanId = bundle.getInt("ratePlanId")
          if (!bundle.containsKey("currentBalance")) {
            throw IllegalArgumentException("Required argument \"currentBalance\" is missing and does not have an android:defaultValue")
          } else {
            val currentBalance = bundle.getInt("currentBalance")
            // When the key is absent, inGracePeriod is false, so callers may leave it out.
            val inGracePeriod = if (bundle.containsKey("inGracePeriod")) {
              bundle.getBoolean("inGracePeriod")
            } else {
              false
            }
            return WelviZoDetailsFragmentArgs(
                welviZoItems,
                ratePlanId,
                currentBalance,
                inGracePeriod
            )
          }
        }
      }
    }
  }
}
