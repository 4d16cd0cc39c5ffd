/*
 * Rebuilds this screen's two navigation arguments from a Bundle. The two arguments are an optional
 * carousel banner and an optional pop-up banner. Each key must be present in the bundle, but its
 * value may be null. Before each cast, the code checks that the model type is Parcelable or
 * Serializable. If it is neither, the code throws UnsupportedOperationException.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.PopUpBanners

data class WhatsHotDetailFragmentArgs
    (val bannerItem: CarouselBannerItem?,
     val popUpBanner: PopUpBanners?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatsHotDetailFragmentArgs {
            // Parcelable values of the app's own model classes must be unmarshalled with the app's
            // class loader, so the loader is set before any value is read.
            bundle.classLoader = WhatsHotDetailFragmentArgs::class.java.classLoader
            val __bannerItem: CarouselBannerItem?
            if (bundle.containsKey("bannerItem")) {
                if (Parcelable::class.java.isAssignableFrom(CarouselBannerItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CarouselBannerItem::class.java)) {
                    // The cast to a nullable type turns a stored null into null, but a stored
                    // value of another type throws ClassCastException.
                    __bannerItem = bundle["bannerItem"] as CarouselBannerItem?
                } else {
                    throw UnsupportedOperationException(CarouselBannerItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails here; a present key with a null value passes. For
                // example, {bannerItem=null, popUpBanner=x} yields (null, x), but {popUpBanner=x}
                // throws.
                throw IllegalArgumentException("Required argument \"bannerItem\" is missing and does not have an android:defaultValue")
            }
            val __popUpBanner: PopUpBanners?
            if (bundle.containsKey("popUpBanner")) {
                if (Parcelable::class.java.isAssignableFrom(PopUpBanners::class.java) ||
                        Serializable::class.java.isAssignableFrom(PopUpBanners::class.java)) {
                    __popUpBanner = bundle["popUpBanner"] as PopUpBanners?
                } else {
                    throw UnsupportedOperationException(PopUpBanners::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"popUpBanner\" is missing and does not have an android:defaultValue")
            }
            // Both fields may still be null, so callers must handle either banner being absent.
            return WhatsHotDetailFragmentArgs(__bannerItem, __popUpBanner)
        }
    }
}
