/*
 * Base for one suspend call that yields an ApiMxlResponse-wrapped Retrofit response.
 */
package my.com.selmezo.hotlink.network

import retrofit2.Response

abstract class BodylessMxlUseCase {
    abstract suspend fun getUseCase(): Response<out ApiMxlResponse<*>>
}
