/*
 * Mutable country entry with nullable header flag; nested type lists country names.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class RoamingCountry(
        var country: String, var showHeader: Boolean?
) {
    data class PostpaidCountry(
            val countries: List<String>
    ) : Serializable
}
