/*
 * Serializable value holding a downtime notice's title, message and online-balance flag.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class Downtime(
    val title: String,
    val message: String,
    val onlineBalance: Boolean
) : Serializable
