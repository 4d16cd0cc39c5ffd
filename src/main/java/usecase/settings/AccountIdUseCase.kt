/*
 * Calls getRewardsPreferences with the token and account id and returns the raw Retrofit response;
 * the token is read when the call runs.
 */
package usecase.settings

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

public class AccountIdUseCase(
	private val dataManager: ApiFacade,
	override var token: MicroserviceToken,
	private val accountId: Long,
) : MicroserviceTokenUseCase(token) {
	override suspend fun getUseCase(): retrofit2.Response<*> {
		return dataManager.getRewardsPreferences(token, accountId)
	}
}
