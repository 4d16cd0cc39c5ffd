/*
 * Pairs a banner link with its integration data, both required strings.
 */
package my.com.selmezo.hotlink.model

data class WhatsHotTokenBody (
    val bannerLink: String,
    val bannerIntegrationData: String
)
