/*
 * Rebuilds the giveaway screen's arguments from a navigation Bundle. fromBundle reads each key
 * when it is present and otherwise uses the same defaults the constructor declares, so a missing
 * event becomes null and a missing plan name becomes an empty string.
 */
package app.spinwheel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.GiveawayEventResponse

data class GiveawayCampaignFragmentArgs(
    val giveawayEvent: GiveawayEventResponse? = null,
    val ratePlanName: String? = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiveawayCampaignFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's own
            // GiveawayEventResponse class.
            bundle.classLoader = GiveawayCampaignFragmentArgs::class.java.classLoader
            val __giveawayEvent : GiveawayEventResponse?
            if (bundle.containsKey("giveawayEvent")) {
                // This check throws when the model type is neither Parcelable nor Serializable,
                // because a bundle could not have stored it.
                if (Parcelable::class.java.isAssignableFrom(GiveawayEventResponse::class.java) || Serializable::class.java.isAssignableFrom(GiveawayEventResponse::class.java)) {
                    __giveawayEvent = bundle.get("giveawayEvent") as GiveawayEventResponse?
                } else {
                    throw UnsupportedOperationException(GiveawayEventResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                __giveawayEvent = null
            }

            val __ratePlanName : String?
            if (bundle.containsKey("ratePlanName")) {
                // When the key is present but holds null, the name stays null, unlike the
                // missing-key case.
                __ratePlanName = bundle.getString("ratePlanName")
            } else {
                __ratePlanName = ""
            }

            return GiveawayCampaignFragmentArgs(__giveawayEvent, __ratePlanName)
        }
    }
}
