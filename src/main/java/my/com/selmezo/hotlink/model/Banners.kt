/*
 * Java-serializable holder of a nullable banner list and a nullable SegmentOfOne.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable

data class Banners(
    @param:Json(name = "banners")
    @field:Json(name = "banners")
    private var bannersList: List<BannerPromotion>?,

    @param:Json(name = "soOne")
    @field:Json(name = "soOne")
    var segmentOfOne: SegmentOfOne?
) : Serializable
