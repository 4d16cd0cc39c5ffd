/*
 * Holds one country's roaming terms: id, name and operators, the terms text, a call-rate link and
 * two display flags.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Country must also be Serializable for a RoamingTnc to be serialized.
 */
data class RoamingTnc(
    val country: Country,
    val tnc: String,
    val callrateurl: String,
    val hidegetmoredata: Boolean,
    val showcatalog: Boolean,
    val countrygroup: String? = ""
) : Serializable {
    data class Country(
        val id: String,
        val name: String,
        val operators: List<String>
    ) : Serializable
}
