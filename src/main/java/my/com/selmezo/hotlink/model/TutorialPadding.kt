/*
 * Optional per-side paddings with mutable fields, serializable by both kotlinx and Java
 * serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class TutorialPadding(
    var startPadding: Int? = null,
    var endPadding: Int? = null,
    var topPadding: Int? = null,
    var bottomPadding: Int? = null
) : JavaSerializable {
    /**
     * Returns a new copy with every side set to dp rather than changing these fields.
     */
    fun setTutorialPadding(dp: Int): TutorialPadding {
        return copy(dp, dp, dp, dp)
    }
}
