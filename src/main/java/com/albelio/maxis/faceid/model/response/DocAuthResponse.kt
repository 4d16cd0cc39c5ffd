/*
 * Holds a response envelope whose payload is a plain string; every field is nullable, so a reply
 * may omit any of them.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.Violation

@Keep
@JsonClass(generateAdapter = true)
data class DocAuthResponse(
    val status: String?,
    @Json(name = "responsedata") val responseData: String?,
    val violations: List<Violation>?
)
