/*
 * Serializable maintenance notice whose start and end dates stay unparsed strings.
 */
package my.com.selmezo.hotlink.network

import java.io.Serializable

data class Maintenance(
    val title: String,
    val message: String,
    val startDate: String,
    val endDate: String
) : Serializable
