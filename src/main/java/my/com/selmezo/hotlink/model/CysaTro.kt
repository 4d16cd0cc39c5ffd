/*
 * Holds a message with a channel, uuid, title and text, plus an optional Link whose type and value
 * may carry a Payload describing an offer's title, description lines, image and price.
 */
package my.com.selmezo.hotlink.model

data class CysaTro(
    val channel: String?,
    val uuid: String?,
    val title: String?,
    val message: String?,
    val link: Link?
) {
    data class Link(
        val type: String?,
        val value: String?,
        val payload: Payload?
    ) {
        /**
         * Every Payload field may be null except integration, whose two Boolean flags are non-null
         * too, so a Payload can only be built once those flags are known.
         */
        data class Payload(
            val type: String?,
            val integration: Integration,
            val title: String?,
            val description: List<String>?,
            val imageUrl: String?,
            val price: String?
        ) {
            data class Integration(
                val isSsoRequired: Boolean,
                val isDidRequired: Boolean,
                val inAppType: String?
            )
        }
    }
}
