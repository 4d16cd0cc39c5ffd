/*
 * One roaming destination with nullable names and mutable display flags.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class RoamingItem constructor(
    val countryCode: String?,
    val displayName: String?,
    val countryName: String?,
    val countryGroup: String?,
    var alphabetHeader: String?,
    var isTopDestination: Boolean = false,
    var showTopDestinations: Boolean = false,
) : Serializable {

    /**
     * True when alphabetHeader is null or empty and showTopDestinations is false.
     */
    fun showSeparator() = alphabetHeader.isNullOrEmpty() && !showTopDestinations
}
