/*
 * An open, serializable banner with fixed text, image and deeplink fields.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class SO1BannerItem(offerTitle: String?,
                         val offerSubtitle: String?,
                         val amount: String?,
                         val deals: String?,
                         val title: String?,
                         val imageUrl: String?,
                         val deeplink: String?) : Serializable {
    /**
     * offerTitle is the only mutable field, so it can change after construction while every other
     * field stays fixed.
     */
    var offerTitle: String? = offerTitle
}
