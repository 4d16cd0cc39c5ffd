/*
 * Pairs a dependant string with a dependee string; instances are also Java-serializable.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json

@Json(name = "offerTypeDependencies")
data class OfferTypeDependencies(val dependant: String, val dependee: String): java.io.Serializable
