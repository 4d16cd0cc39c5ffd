/*
 * Pairs an event parameter name with its value, both non-null strings.
 */
package my.com.selmezo.hotlink.model

data class GaEventParam(
        val paramName: String,
        val paramValue: String)
