package app.favouritelocation

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.GeocodingFromLatLongResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.LegacyUseCase
import retrofit2.Response

/**
 * Fetch place details response from the legacy layer.
 *
 * Flow summary:
 * - Constructed with token + placeId + Google key/cert/package.
 * - getUseCase() calls dataManager.getGeocodingFromPlaceId(...).
 *
 */
class PlaceDetailsUseCase(
	private val dataManager: ApiFacade,
	private val token: MicroserviceToken,
	private val placeId: String,
	private val googlePlacesKey: String,
	private val androidCertificate: String,
	private val androidPackage: String
) : LegacyUseCase() {

	/**
	 * Returns the same response type as reverse geocoding, so both can share
	 * ReverseGeocodeListener.
	 */
	override suspend fun getUseCase(): Response<*> {
		return dataManager.getGeocodingFromPlaceId(token, placeId, googlePlacesKey, androidCertificate, androidPackage)
	}
}
