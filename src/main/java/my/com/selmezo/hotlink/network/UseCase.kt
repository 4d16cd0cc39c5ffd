/*
 * Base for calls that a caller runs through one suspend method returning a Retrofit Response of
 * any body type.
 */
package my.com.selmezo.hotlink.network

import retrofit2.Response

abstract class UseCase {
    abstract suspend fun getUseCase(): Response<*>
}
