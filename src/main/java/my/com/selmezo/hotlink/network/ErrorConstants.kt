/*
 * Shared error code constants; NOT_FOUND is a string, not an integer.
 */
package my.com.selmezo.hotlink.network

object ErrorConstants {
    const val NOT_FOUND = "404"
}
