/*
 * Rebuilds the pop-up dialog's arguments from a Bundle. All three keys must be present. The popUp
 * and channel values must also be non-null, while the uuid value may be null. A missing key or a
 * null value where one is required throws IllegalArgumentException. A banner type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.popupbanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.PopUpBanners

data class PopUpBannerFragmentArgs
constructor(
    val popUp: PopUpBanners,
    val channel: String,
    val uuid: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PopUpBannerFragmentArgs {
            // The app's class loader is needed so that the PopUpBanners parcelable can be
            // unmarshalled from the bundle.
            bundle.classLoader = PopUpBannerFragmentArgs::class.java.classLoader
            val __popUp: PopUpBanners?
            if (bundle.containsKey("popUp")) {
                if (Parcelable::class.java.isAssignableFrom(PopUpBanners::class.java) ||
                        Serializable::class.java.isAssignableFrom(PopUpBanners::class.java)) {
                    // The nullable cast lets a stored null through to the explicit non-null check
                    // below, which gives it a clearer error message.
                    __popUp = bundle["popUp"] as PopUpBanners?
                } else {
                    throw UnsupportedOperationException(PopUpBanners::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"popUp\" is missing and does not have an android:defaultValue")
            }
            if (__popUp == null) {
                throw IllegalArgumentException("Argument \"popUp\" is marked as non-null but was passed a null value.")
            }
            val __channel : String?
            if (bundle.containsKey("channel")) {
                // Bundle.getString also returns null when the stored value is not a String, so a
                // value of the wrong type is reported as null.
                __channel = bundle.getString("channel")
                if (__channel == null) {
                    throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue")
            }
            val __uuid: String?
            if (bundle.containsKey("uuid")) {
                // A present but null uuid is accepted. For example, {popUp=b, channel="c",
                // uuid=null} yields (b, "c", null), while omitting the uuid key throws.
                __uuid = bundle.getString("uuid")
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            return PopUpBannerFragmentArgs(__popUp, __channel, __uuid)
        }
    }
}
