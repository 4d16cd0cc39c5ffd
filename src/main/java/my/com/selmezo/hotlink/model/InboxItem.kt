/*
 * Holds one inbox entry whose fields are all nullable, with the deep link wrapped in its own
 * nested type.
 */
package my.com.selmezo.hotlink.model

data class InboxItem(
    val camp_id: Int?,
    val camp_type: String?,
    val created_at: String?,
    val deep_links: Deeplink?,
    val image_url: String?,
    val message: String?,
    val title: String?,
    val variant_id: Int?
) {
    data class Deeplink(
        val deeplink: String?
    )
}
