package my.com.selmezo.hotlink.model

import B7.e_2

/**
 * Field names and types shape the Java-serialized form, so renaming either changes it.
 */
@e_2(name = "offerTypeDependencies")
data class OfferTypeDependencies(val dependant: String, val dependee: String): java.io.Serializable
