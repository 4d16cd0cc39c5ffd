/*
 * Optional per-side margins, serializable by both kotlinx and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class TutorialMargin(
    val startMargin: Int? = null,
    val endMargin: Int? = null,
    val topMargin: Int? = null,
    val bottomMargin: Int? = null
) : JavaSerializable {
    /**
     * Returns a copy with all four sides equal to dp, leaving this instance unchanged.
     */
    fun setTutorialMargin(dp: Int): TutorialMargin {
        return copy(dp, dp, dp, dp)
    }
}
