package app.utils

import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * List helpers for the roaming status request and its answer.
 */
object ListUtils {

    /**
     * The logged-in line as the one-element list of lines a roaming status request carries.
     */
    fun currentMsisdn(token: MicroserviceToken): List<String> = listOf(token.user.mainmsisdn)

    /**
     * The first item, or null for a null or empty list.
     */
    fun <T> firstItemOrNull(list: List<T>?): T? = list?.firstOrNull()
}
