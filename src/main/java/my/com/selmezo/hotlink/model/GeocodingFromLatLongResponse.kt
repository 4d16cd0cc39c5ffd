/*
 * Data classes map a geocoding JSON response with Moshi; snake_case keys are renamed through
 * @Json, and each result nests geometry, then location, then its coordinates.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json

data class GeocodingFromLatLongResponse (

  var results: List<Results>  = emptyList(),
  var status: String? = null

) {

  data class Results (

    @Json(name = "formatted_address") var formattedAddress: String? = null,
    var geometry: Geometry? = Geometry(),
    @Json(name = "place_id") var placeId: String? = null

  ) {

    /**
     * By default, a Results holds a Geometry whose Location has both coordinates null, rather than
     * a null geometry.
     */
    data class Geometry (

      var location: Location? = Location()

    ) {

      data class Location (

        var lat: Double? = null,
        var lng: Double? = null

      )

    }

  }

}
