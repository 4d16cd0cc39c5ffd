package my.com.selmezo.hotlink.model

import B7.e_2

/**
 * Every property has a default, so an absent field leaves an empty list, a null or an empty nested
 * object. Geometry and Location default to instances, not null.
 */
data class GeocodingFromLatLongResponse (

  var results: List<Results>  = emptyList(),
  var status: String? = null

) {

  data class Results (

    @e_2(name = "formatted_address") var formattedAddress: String? = null,
    var geometry: Geometry? = Geometry(),
    @e_2(name = "place_id") var placeId: String? = null

  ) {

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
