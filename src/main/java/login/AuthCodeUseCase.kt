/*
 * Wraps an authorization-code token exchange as a UseCase. getUseCase passes the four constructor
 * strings unchanged to ApiFacade.postMicroserviceTokenCui and returns its raw Retrofit response.
 */
package login

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.network.UseCase
import retrofit2.Response

class AuthCodeUseCase(private val dataManager: ApiFacade, private val authCode: String, private val isPostPre: String, private val brand: String, private val redirectUrl: String) : UseCase(){
    override suspend fun getUseCase(): Response<*> {
        return dataManager.postMicroserviceTokenCui(authCode,isPostPre,brand,redirectUrl)
    }
}
