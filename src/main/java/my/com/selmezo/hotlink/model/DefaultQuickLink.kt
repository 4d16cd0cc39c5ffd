package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * The icon URL and the first argument are always null, and token and DID are never required
 * here. Only the local image resource and the given text and link can vary.
 */
open class DefaultQuickLink constructor(
    override val iconImageResource: Int,
    override val title: String,
    override val description: String,
    override val iconText: String?,
    override var linkValue: String,
    override val linkType: String,
    override val isHighlight: Boolean,
    override val priority: Int
): QuickLink(null, iconImageResource, null, title, description, iconText, linkValue, linkType, isHighlight, priority, requiredToken = false, requiredDid = false), Serializable
