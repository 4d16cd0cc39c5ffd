/*
 * Base for one suspend call that yields a gateway-wrapped Retrofit response.
 */
package my.com.selmezo.hotlink.network

import retrofit2.Response

abstract class BodylessGatewayUseCase {
    abstract suspend fun getUseCase(): Response<out ApiGatewayResponse<*>>
}
