/*
 * Holds a deal's availability and voucher counts, readable by Moshi, kotlinx.serialization and
 * Java serialization.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class ComponentDeal(
    val availability: Boolean,
    @Json(name = "dealid")
    val dealId: Int,
    @Json(name = "vouchercount")
    val voucherCount: Int,
    @Json(name = "voucherthreshold")
    val voucherThreshold: Int?
) : Serializable
