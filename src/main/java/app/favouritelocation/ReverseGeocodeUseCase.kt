package app.favouritelocation

import app.binding.adapters.ApiFacade
import com.google.android.gms.maps.model.LatLng
import my.com.selmezo.hotlink.model.GeocodingFromLatLongResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.LegacyUseCase
import retrofit2.Response

/**
 * Fetch result from the legacy layer for reverse geocode.
 *
 * Flow summary:
 * - Constructed with token + latitude/longitude + Google key/cert/package.
 * - getUseCase() calls dataManager.getGeocodingFromLatLong(...).
 *
 */
class ReverseGeocodeUseCase(
	private val dataManager: ApiFacade,
	private val token: MicroserviceToken,
	private val latLng: LatLng,
	private val googlePlacesKey: String,
	private val androidCertificate: String,
	private val androidPackage: String
) : LegacyUseCase() {

	/**
	 * Returns the legacy response as is; an empty results list is handled by the caller, not here.
	 */
	override suspend fun getUseCase(): Response<*> {
		// Key, certificate and package are forwarded unchanged so the geocoding request can be
		// matched to this app.
		return dataManager.getGeocodingFromLatLong(token, latLng, googlePlacesKey, androidCertificate, androidPackage)
	}
}
