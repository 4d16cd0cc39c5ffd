/*
 * Holds one entry point's title, information text, image Int, active flag and event label,
 * serializable by both kotlinx and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class NjjReentryPointItem(
    val entryPoint: NjjEntryPoint,
    val title: String,
    val information: String,
    val squiggleImage: Int,
    val isActive: Boolean,
    val eventLabel: String,
) : java.io.Serializable {

    /**
     * Marked for kotlinx so entryPoint serializes alongside the other fields.
     */
    @Serializable
    enum class NjjEntryPoint {
        HOME,
        TOPUP,
        INTERNET,
        REWARDS,
        LANRELIX
    }
}
