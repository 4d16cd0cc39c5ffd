package usecase.settings

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

public class PreferencesUpdateUseCase(
	private val dataManager: ApiFacade,
	override var token: MicroserviceToken,
	private val selectedPreferenceIds: List<String?>,
	private val groupId: Long,
) : MicroserviceTokenUseCase(token) {
	/**
	 * Sends the ids as numbers, in order; null and non-numeric entries are left out, and an empty
	 * list is passed as is.
	 */
	override suspend fun getUseCase(): retrofit2.Response<*> {
		return dataManager.putRewardsSelectedPreferences(token, selectedPreferenceIds.mapNotNull { it?.toIntOrNull() }, groupId)
	}
}
