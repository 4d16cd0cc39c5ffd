/*
 * Deletes one saved favourite location: getUseCase passes the held token and the location id given
 * at construction to the API facade's delete call.
 */
package app.favouritelocation

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Delete network location
 */
class DeleteFavouriteLocationUseCase(private val dataManager: ApiFacade,
	override var token: MicroserviceToken,
	private val favouriteLocationId: Int) : MicroserviceTokenUseCase(token) {

	override suspend fun getUseCase(): Response<*> {
		return dataManager.deleteFavouriteLocation(
			token,
			favouriteLocationId
		)
	}
}
