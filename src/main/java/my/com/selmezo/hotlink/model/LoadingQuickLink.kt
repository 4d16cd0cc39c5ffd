/*
 * Quick link where only priority and icon resource carry values; the text arguments are empty and
 * shimmerText always returns true.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Both constructor values override the parent's properties and are also passed to its constructor.
 */
open class LoadingQuickLink(override val priority: Int, override val iconImageResource: Int?): QuickLink(
    null,
    iconImageResource,
    null,
    "",
    "",
    "",
    "",
    "",
    true,
    priority,
    false,
    false
), Serializable {
    override fun shimmerText(): Boolean {
        return true
    }
}
