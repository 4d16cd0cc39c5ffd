/*
 * Holds personal and document fields read from JSON; City, Postcode and State map from capitalised
 * keys, while every other field maps from a key with its own name.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class DocProcessorResponseData(
    @Json(name = "City")
    val city: String?,
    @Json(name = "Postcode")
    val postcode: String?,
    @Json(name = "State")
    val state: String?,
    val address: String?,
    val icType: String?,
    val name: String?,
    val nric: String?,
    val passportNo: String?,
    val religion: String?,
    val sex: String?,
    val dob: String?,
    val age: String?,
    val expiryDate: String?,
    val issuingState: String?,
    val nationality: String?,
) {
    /**
     * Returns passportNo only when icType equals exactly "Passport", which is case-sensitive; any
     * other value, including null or "passport", gives nric.
     */
    val documentId: String?
        get() {
            return if (icType == "Passport") passportNo else nric
        }
}
