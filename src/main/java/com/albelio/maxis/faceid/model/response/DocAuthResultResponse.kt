/*
 * Holds a response envelope whose payload is a structured DocAuthResultResponseData object;
 * status, payload and violations are all nullable and may each be missing.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.DocAuthResultResponseData
import com.albelio.maxis.faceid.model.Violation

@Keep
@JsonClass(generateAdapter = true)
data class DocAuthResultResponse(
    val status: String?,
    @Json(name = "responsedata") val responseData: DocAuthResultResponseData?,
    val violations: List<Violation>?
)
