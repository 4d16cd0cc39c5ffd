package my.com.selmezo.hotlink.network

import retrofit2.Response

/**
 * Accepts a Response of either wrapper subtype.
 */
abstract class BodylessUseCase {
    abstract suspend fun getUseCase(): Response<*>
}
