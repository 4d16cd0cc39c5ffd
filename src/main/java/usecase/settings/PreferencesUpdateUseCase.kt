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
	 * Sends the id list unchanged, null entries included; an empty list is passed as is.
	 */
	override suspend fun getUseCase(): Any {
		return dataManager.putRewardsSelectedPreferences(token, selectedPreferenceIds, groupId)
	}
}
