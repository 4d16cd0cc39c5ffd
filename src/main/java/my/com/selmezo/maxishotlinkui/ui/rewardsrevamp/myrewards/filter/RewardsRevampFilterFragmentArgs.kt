/*
 * Reads the filter screen's navigation argument out of a Bundle. fromBundle insists that the
 * "rewardsList" key exists and checks that the model type can travel in a Bundle. It then wraps
 * the value, which may be null, in this data class.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.MyRewardsFilterModel
import java.io.Serializable

data class RewardsRevampFilterFragmentArgs(
    val rewardsList: MyRewardsFilterModel?
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsRevampFilterFragmentArgs {
            // Setting the class loader lets the Bundle unparcel app model classes that the default
            // loader may not resolve.
            bundle.classLoader = RewardsRevampFilterFragmentArgs::class.java.classLoader
            
            // A missing key throws, but a key present with a null value passes and yields a null
            // rewardsList.
            if (!bundle.containsKey("rewardsList")) {
                throw IllegalArgumentException("Required argument \"rewardsList\" is missing and does not have an android:defaultValue")
            }

            // The check inspects the declared class rather than the stored value, so it gives the
            // same answer on every call.
            val rewardsList = if (Parcelable::class.java.isAssignableFrom(MyRewardsFilterModel::class.java) ||
                Serializable::class.java.isAssignableFrom(MyRewardsFilterModel::class.java)
            ) {
                @Suppress("UNCHECKED_CAST")
                bundle.get("rewardsList") as MyRewardsFilterModel?
            } else {
                throw UnsupportedOperationException(
                    "${MyRewardsFilterModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            
            return RewardsRevampFilterFragmentArgs(rewardsList)
        }
    }
}
