/*
 * Bundles five what's-hot response pages with a device timestamp, and can be serialized by both
 * kotlinx and Java.
 */
package my.com.selmezo.hotlink.model.rewardsRevamp

import kotlinx.serialization.Serializable

@Serializable
data class WhatsHotItems(
    val deviceTime: Long,
    val pageOne: WhatsHotResponse,
    val pageTwo: WhatsHotResponse,
    val pageThree: WhatsHotResponse,
    val pageFour: WhatsHotResponse,
    val pageFive: WhatsHotResponse
) : java.io.Serializable
