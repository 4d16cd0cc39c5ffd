/*
 * Base wrapper where success means status equals "success", ignoring case.
 */
package my.com.selmezo.hotlink.network

abstract class ApiResponse<out T>(val status: String, val violations: List<ApiViolation>) {

    abstract val data: T?

    val isSuccessful: Boolean
        get() = status.equals("success", ignoreCase = true)
}
