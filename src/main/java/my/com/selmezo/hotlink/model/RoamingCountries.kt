/*
 * Pairs top-country names with full roaming item entries, Java-serializable.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class RoamingCountries(
        val topCountries: List<String>,
        val countries: List<RoamingItem>
) : Serializable
