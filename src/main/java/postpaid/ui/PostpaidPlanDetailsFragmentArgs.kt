/*
 * Holds the navigation arguments for the postpaid plan details screen and rebuilds them from a
 * Bundle. fromBundle requires postpaidPlanItems and ratePlanId and throws IllegalArgumentException
 * when either is missing or the plan details are null. isGraceOrBarred defaults to false and
 * isShowCurrentPlan to true.
 */
package postpaid.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.GetRatePlanDetails

data class PostpaidPlanDetailsFragmentArgs(
    val postpaidPlanItems: GetRatePlanDetails,
    val ratePlanId: Int,
    val isGraceOrBarred: Boolean = false,
    val isShowCurrentPlan: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostpaidPlanDetailsFragmentArgs {
            val isGraceOrBarred: Boolean
            val isShowCurrentPlan: Boolean
            // Lets the Bundle unmarshal the plan details with this app's class loader.
            bundle.classLoader = PostpaidPlanDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("postpaidPlanItems")) {
                throw IllegalArgumentException("Required argument \"postpaidPlanItems\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(GetRatePlanDetails::class.java) || Serializable::class.java.isAssignableFrom(GetRatePlanDetails::class.java)) {
                // A stored null throws here, and a value of another type fails the cast with
                // ClassCastException.
                val postpaidPlanItems =
                    bundle.get("postpaidPlanItems") as GetRatePlanDetails?
                        ?: throw IllegalArgumentException("Argument \"postpaidPlanItems\" is marked as non-null but was passed a null value.")
                // Presence is checked first because getInt returns 0 for a missing key, which
                // would hide the absence.
                if (bundle.containsKey("ratePlanId")) {
                    val ratePlanId = bundle.getInt("ratePlanId")
                    // Optional flags: missing keys fall back to the same defaults as the
                    // constructor.
                    if (bundle.containsKey("isGraceOrBarred")) {
                        isGraceOrBarred = bundle.getBoolean("isGraceOrBarred")
                    } else {
                        isGraceOrBarred = false
                    }
                    if (bundle.containsKey("isShowCurrentPlan")) {
                        isShowCurrentPlan = bundle.getBoolean("isShowCurrentPlan")
                    } else {
                        isShowCurrentPlan = true
                    }
                    return PostpaidPlanDetailsFragmentArgs(
                        postpaidPlanItems,
                        ratePlanId,
                        isGraceOrBarred,
                        isShowCurrentPlan
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"ratePlanId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw UnsupportedOperationException(
                    GetRatePlanDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
