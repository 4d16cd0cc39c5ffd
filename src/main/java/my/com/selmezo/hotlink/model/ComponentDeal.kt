package my.com.selmezo.hotlink.model

import B7.e_2
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Implements both kotlinx and Java serialization; voucherThreshold may be null.
 */
@KSerializable
data class ComponentDeal(
    val availability: Boolean,
    @e_2(name = "dealid")
    val dealId: Int,
    @e_2(name = "vouchercount")
    val voucherCount: Int,
    @e_2(name = "voucherthreshold")
    val voucherThreshold: Int?
) : Serializable
