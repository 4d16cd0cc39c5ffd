/*
 * Holds four request-body strings and implements only java.io.Serializable, with no kotlinx
 * annotation.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class TestWifiRequestBody(
    val cbr: String,
    val email: String,
    val customerName: String,
    val modemId: String,
) : Serializable
