/*
 * Holds the shared response envelope: a status string, an optional payload of caller-chosen type
 * T, and a non-null violations list.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.Violation

@Keep
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    @Json(name = "status") val status: String,
    @Json(name = "responsedata") val responsedata: T?,
    @Json(name = "violations") val violations: List<Violation>
)
