/*
 * Sends one postpaid BrilaNix post request with the given token and request body, returning the
 * raw Retrofit response unchanged.
 */
package usecase.promise

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostBrilaNixRequest
import my.com.selmezo.hotlink.network.BodylessUseCase

public class BrilaNixUseCase(
	private val dataManager: ApiFacade,
	private val token: MicroserviceToken,
	private val postBrilaNixRequest: PostBrilaNixRequest,
) : BodylessUseCase() {
	public override suspend fun getUseCase(): retrofit2.Response<*> {
		return dataManager.requestPostpaidBrilaNix(token, postBrilaNixRequest)
	}
}
