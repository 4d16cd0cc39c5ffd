/*
 * Saves a favourite location: getUseCase hands the token and the FavouriteLocation object given at
 * construction to the API facade's save call and returns its Retrofit response unchanged.
 */
package app.favouritelocation

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Save network location
 */
class SaveFavouriteLocationUseCase(private val dataManager: ApiFacade,
	override var token: MicroserviceToken,
	private val favouriteLocation: FavouriteLocation) : MicroserviceTokenUseCase(token) {

	override suspend fun getUseCase(): Response<*> {
		return dataManager.saveFavouriteLocation(
			token,
			favouriteLocation
		)
	}
}
