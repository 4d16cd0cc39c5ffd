/*
 * Holds a user's saved favourite location with coordinates stored as strings; replaceLocation
 * defaults to false but may be null.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteLocation(
    var name: String,
    var type: String,
    var latitude: String,
    var longitude: String,
    var userFavoriteLocationId: Int,
    var placeId: String?,
    var replaceLocation:Boolean?=false
) : java.io.Serializable
