/*
 * Holds the six fields of a fetched session; every field is required and maps to the JSON key of
 * the same name.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, so Moshi can still find it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FetchSessionResponse(
    @Json(name = "recordId") val recordId: String,
    @Json(name = "docType") val docType: String,
    @Json(name = "retryNo") val retryNo: Int,
    @Json(name = "callbackUrl") val callbackUrl: String,
    @Json(name = "language") val language: String,
    @Json(name = "channelId") val channelId: String
)
