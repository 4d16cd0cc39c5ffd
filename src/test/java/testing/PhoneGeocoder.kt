/*
 * Stands in for the phone's geocoder (android.location.Geocoder, answered on a phone by its location service), in place
 * of Robolectric's ShadowGeocoder (robolectric.properties): a place's name is looked up at the gateway stand-in's
 * geocoder (the setting hotlink.gateway, /maps/api/geocode/json?address=), which answers from the places it knows;
 * without the setting no place is found. Reverse lookups find no address, as Robolectric's geocoder answers.
 */
package testing

import android.location.Address
import android.location.Geocoder
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlin.concurrent.thread

@Implements(Geocoder::class)
class PhoneGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = emptyList()

    @Implementation(minSdk = 33)
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(emptyList())

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = lookUp(locationName, maxResults)

    // The phone's location service answers on its own thread.
    @Implementation(minSdk = 33)
    fun getFromLocationName(locationName: String, maxResults: Int, listener: Geocoder.GeocodeListener) {
        thread { runCatching { lookUp(locationName, maxResults) }.fold({ listener.onGeocode(it) }, { listener.onError(it.message) }) }
    }

    private fun lookUp(name: String, maxResults: Int): List<Address> {
        val gateway = System.getProperty("hotlink.gateway") ?: return emptyList()
        // The location service signs its requests with its own key.
        val answer = JSONObject(URL("$gateway/maps/api/geocode/json?address=${URLEncoder.encode(name, "UTF-8")}&key=phone").readText())
        val results = answer.getJSONArray("results")
        return (0 until minOf(results.length(), maxResults)).map { results.getJSONObject(it) }.map { result ->
            val location = result.getJSONObject("geometry").getJSONObject("location")
            Address(Locale.getDefault()).apply {
                setAddressLine(0, result.getString("formatted_address"))
                latitude = location.getDouble("lat")
                longitude = location.getDouble("lng")
            }
        }
    }

    companion object {
        @Implementation
        @JvmStatic
        fun isPresent() = true
    }
}
