/*
 * Base for one suspend call that returns a Retrofit response of any type.
 */
package my.com.selmezo.hotlink.network

import retrofit2.Response

abstract class LegacyUseCase {
    abstract suspend fun getUseCase(): Response<*>
}
