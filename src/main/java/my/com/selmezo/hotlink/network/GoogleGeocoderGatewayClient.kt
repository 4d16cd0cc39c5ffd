/*
 * Retrofit interface for a geocoding web service. Both calls GET the relative path json, pass the
 * API key as a query parameter and send the app certificate and package headers. They differ only
 * in whether a place ID or a latlng string is looked up.
 */
package my.com.selmezo.hotlink.network

import my.com.selmezo.hotlink.model.GeocodingFromLatLongResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GoogleGeocoderGatewayClient {

    @GET("json")
    suspend fun getGeocodingFromPlaceId(
        @Query("place_id") placeId: String,
        @Query("key") apiKey: String,
        @Header("X-Android-Cert") xAndroidCert: String,
        @Header("X-Android-Package") packageId: String
    ):Response<GeocodingFromLatLongResponse>

    /**
     * Decodes into the same GeocodingFromLatLongResponse type as the place ID lookup.
     */
    @GET("json")
    suspend fun getGeocodingFromLatLong(
        @Query("latlng") latlng: String,
        @Query("key") apiKey: String,
        @Header("X-Android-Cert") xAndroidCert: String,
        @Header("X-Android-Package") packageId: String
    ):Response<GeocodingFromLatLongResponse>
}
