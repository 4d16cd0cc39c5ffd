package my.com.selmezo.hotlink.network

import retrofit2.Response

/**
 * The out projection accepts Response of either wrapper subtype.
 */
abstract class BodylessUseCase<T> {
    abstract suspend fun getUseCase(): Response<out ApiResponse<T>>
}
