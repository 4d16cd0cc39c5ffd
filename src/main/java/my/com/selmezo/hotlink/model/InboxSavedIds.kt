package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * The ids of the inbox messages the user has opened, kept as JSON under "inboxItemClickedIds".
 */
@Serializable
data class InboxSavedIds(val savedIds: List<Int>)
