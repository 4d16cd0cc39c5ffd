/*
 * Reads the optional getRatePlanDetails navigation argument from a Bundle into a data class. An
 * absent key gives null, and a type that cannot be stored in a Bundle makes the read throw.
 */
package app.postpaid.plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.GetRatePlanDetails

data class PostpaidPlanHomeFragmentArgs(
    val getRatePlanDetails: GetRatePlanDetails?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostpaidPlanHomeFragmentArgs {
            // The class loader is set before any read, so a Parcelable GetRatePlanDetails can be
            // unparcelled with this class's loader.
            bundle.classLoader = PostpaidPlanHomeFragmentArgs::class.java.classLoader
            return PostpaidPlanHomeFragmentArgs(
                if (bundle.containsKey("getRatePlanDetails")) {
                    // Runtime type check: the value is read only when GetRatePlanDetails
                    // implements Parcelable or Serializable; otherwise fromBundle throws instead
                    // of returning.
                    if (Parcelable::class.java.isAssignableFrom(GetRatePlanDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(GetRatePlanDetails::class.java)
                    ) {
                        // The cast is to a nullable type, so a key stored with a null value also
                        // gives null.
                        bundle.get("getRatePlanDetails") as GetRatePlanDetails?
                    } else {
                        throw UnsupportedOperationException(
                            GetRatePlanDetails::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
        }
    }
}
