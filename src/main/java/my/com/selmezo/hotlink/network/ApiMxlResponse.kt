/*
 * Wrapper whose data comes from responsedata, which is all lower case here.
 */
package my.com.selmezo.hotlink.network

class ApiMxlResponse<out T>(status: String, val responsedata: T?, violations: List<ApiViolation>) :
    ApiResponse<T>(status, violations) {

    override val data: T?
        get() = responsedata
}
