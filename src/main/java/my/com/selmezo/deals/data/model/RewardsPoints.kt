/*
 * Moshi model for a reward balance: an optional point object whose totalPoint and balancePoint
 * keys default to 0 when absent.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsPoints(
        @Json(name = "point") val point: Point? = null
) {
    @JsonClass(generateAdapter = true)
    data class Point(
            @Json(name = "totalPoint") val totalPoints: Int = 0,
            @Json(name = "balancePoint") val balancePoints: Int = 0
    )
}
