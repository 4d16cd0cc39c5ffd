/*
 * Requests postpaid BrilaNix eligibility; getUseCase reads the overriding token property, so
 * reassigning token changes what the next call sends.
 */
package usecase.promise

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

public class TokenDelegatingUseCase(
	override var token: MicroserviceToken,
	private val dataManager: ApiFacade,
) : MicroserviceTokenUseCase(token) {
	override suspend fun getUseCase(): retrofit2.Response<*> {
		return dataManager.getPostpaidBrilaNixEligibility(token)
	}
}
