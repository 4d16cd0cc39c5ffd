/* Gateway stand-in: network checker, saved locations, report issue, the geocoder (/maps/api/geocode/) and the place search (/maps/api/place/autocomplete/) (see GatewayServer). */
package gateway

import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A line keeps at most this many saved locations. */
private const val LOCATION_LIMIT = 2
/** An outage reaches this far (km) from its place. */
private const val OUTAGE_RADIUS_KM = 10.0

@Suppress("UNCHECKED_CAST")
private fun Line.savedLocations() = list("savedLocations") as MutableList<MutableMap<String, Any?>>

/** Distance in km between two points. */
private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 2 * 6371 * asin(sqrt(a))
}

private fun Call.nearestPlace(lat: Double, lng: Double) =
    shared("places").minByOrNull { km(lat, lng, (it["lat"] as Number).toDouble(), (it["lng"] as Number).toDouble()) }

/** The places each of whose text's words begins a word of their name or address. */
private fun Call.placesMatching(text: String?): List<Map<String, Any?>> {
    val words = text.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
    return shared("places").filter { place ->
        val known = "${place["name"]} ${place["address"]}".lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
        words.isNotEmpty() && words.all { word -> known.any { it.startsWith(word) } }
    }
}

/** A place as a geocoder result (GeocodingFromLatLongResponse.Results). */
private fun geocoded(place: Map<String, Any?>) = mapOf("formatted_address" to place["address"], "place_id" to place["placeId"],
    "geometry" to mapOf("location" to mapOf("lat" to place["lat"], "lng" to place["lng"])))

internal fun GatewayServer.networkRoutes() {
    get("/prod/api/v1.0/favourite/locations") { ok(line.savedLocations()) }
    // A location with the id of a saved one replaces it; a new one is added while the line has fewer than two.
    post("/prod/api/v1.0/save/favourite/location") {
        val request = bodyMap()
        val saved = line.savedLocations()
        val id = (request["userFavoriteLocationId"] as Number? ?: 0).toInt()
        val existing = saved.firstOrNull { (it["userFavoriteLocationId"] as Number).toInt() == id }
        if (existing == null && saved.size >= LOCATION_LIMIT)
            return@post violation("LOCATION_LIMIT", "You can save up to $LOCATION_LIMIT locations. Replace one of them instead.")
        val location = mutableMapOf<String, Any?>("name" to request["name"], "type" to request["type"], "latitude" to request["latitude"],
            "longitude" to request["longitude"], "placeId" to request["placeId"], "replaceLocation" to false,
            "userFavoriteLocationId" to (existing?.get("userFavoriteLocationId")
                ?: (state.lines.flatMap { it.savedLocations() }.maxOfOrNull { (it["userFavoriteLocationId"] as Number).toInt() } ?: 0) + 1))
        if (existing != null) existing.putAll(location) else saved += location
        ok(location)
    }
    delete("/prod/api/v1.0/delete/favourite/location") {
        val id = query("locationId")?.toIntOrNull()
        if (!line.savedLocations().removeIf { (it["userFavoriteLocationId"] as Number).toInt() == id })
            return@delete violation("LOCATION_NOT_FOUND", "This location is no longer saved.")
        ok(true)
    }
    // An outage of the nearest place reaches the point when it lies within OUTAGE_RADIUS_KM.
    post("/prod/api/v1.0/check/network/outage") {
        val lat = query("latitude")?.toDoubleOrNull() ?: return@post violation("INVALID_LOCATION", "We could not read this location.")
        val lng = query("longitude")?.toDoubleOrNull() ?: return@post violation("INVALID_LOCATION", "We could not read this location.")
        val place = nearestPlace(lat, lng)?.takeIf { km(lat, lng, (it["lat"] as Number).toDouble(), (it["lng"] as Number).toDouble()) <= OUTAGE_RADIUS_KM }
        @Suppress("UNCHECKED_CAST")
        val outage = place?.get("outage") as Map<String, Any?>?
        ok(mapOf("hasAlert" to (outage != null), "alertType" to outage?.get("type"), "incidents" to listOfNotNull(outage?.let {
            mapOf("type" to it["type"], "outageStartDateTime" to it["start"], "outageEndDateTime" to it["end"], "area" to place["name"])
        })))
    }
    // A reported issue becomes a case of the line; the cases page lists them.
    post("/prod/api/v1.0/report/issue") {
        val request = bodyMap()
        val line = state.line(request["msisdn"]?.toString().orEmpty()) ?: line
        val cases = line.list("reportedCases")
        val caseId = "CS" + (100000 + state.lines.sumOf { it.list("reportedCases").size } + 1)
        cases += mapOf("caseId" to caseId, "caseType1" to request["caseType1"], "caseType2" to request["caseType2"],
            "caseType3" to request["caseType3"], "descriptionAttributes" to request["descriptionAttributes"])
        ok(mapOf("caseId" to caseId))
    }
    get("/prod/api/v1.0/report/issue/cases/url") {
        ok(mapOf("url" to "https://gateway.example/cases?account=${line.str("accountNo")}&cases=${line.list("reportedCases").size}&token=${UUID.randomUUID()}"))
    }
    // The home Wi-Fi test is for postpaid accounts; its page opens for the modem with a one-time token.
    post("/prod/api/v1.0/postpaid/test/wifi/url") {
        if (!line.isPostpaid) return@post violation("NOT_POSTPAID", "The Wi-Fi test is for postpaid accounts.")
        val modem = bodyMap()["modemId"]?.toString().orEmpty()
        if (modem.isEmpty()) return@post violation("MODEM_REQUIRED", "Enter your modem id to test your Wi-Fi.")
        ok(mapOf("url" to "https://gateway.example/wifi/test?account=${line.str("accountNo")}&modem=$modem&token=${UUID.randomUUID()}"))
    }
    // The geocoder: a place by its id, the nearest place to a point, or the first place an address names (no envelope; status as the geocoder gives it).
    get("/maps/api/geocode/json", signedIn = false) {
        if (query("key").isNullOrEmpty()) return@get raw(mapOf("results" to emptyList<Any>(), "status" to "REQUEST_DENIED"))
        val place = query("place_id")?.let { id -> shared("places").firstOrNull { it["placeId"] == id } }
            ?: query("latlng")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { nearestPlace(it[0], it[1]) }
            ?: query("address")?.let { placesMatching(it).firstOrNull() }
        raw(mapOf("results" to listOfNotNull(place?.let { geocoded(it) }), "status" to if (place == null) "ZERO_RESULTS" else "OK"))
    }
    // The place search (Places autocomplete): the places each of whose input's words begins a word of their name or address.
    get("/maps/api/place/autocomplete/json", signedIn = false) {
        if (query("key").isNullOrEmpty()) return@get raw(mapOf("predictions" to emptyList<Any>(), "status" to "REQUEST_DENIED"))
        val places = placesMatching(query("input"))
        raw(mapOf("predictions" to places.map { mapOf("place_id" to it["placeId"], "description" to "${it["name"]}, ${it["address"]}",
            "structured_formatting" to mapOf("main_text" to it["name"], "secondary_text" to it["address"])) },
            "status" to if (places.isEmpty()) "ZERO_RESULTS" else "OK"))
    }
}
