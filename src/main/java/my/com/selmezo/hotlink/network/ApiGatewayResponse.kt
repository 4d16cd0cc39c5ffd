/*
 * Gateway wrapper that exposes its responseData as the shared data property.
 */
package my.com.selmezo.hotlink.network

class ApiGatewayResponse<out T>(status: String, val responseData: T?, violations: List<ApiViolation>) :
    ApiResponse<T>(status, violations) {

    override val data: T?
        get() = responseData
}
