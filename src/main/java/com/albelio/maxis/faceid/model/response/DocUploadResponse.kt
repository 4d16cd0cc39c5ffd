/*
 * Holds a document-upload reply: status, the JSON "responsedata" array as responseDataList, and
 * violations, all nullable.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.Violation

@JsonClass(generateAdapter = true)
@Keep
data class DocUploadResponse(
    val status: String?,
    @Json(name = "responsedata")
    val responseDataList: List<String?>?,
    val violations: List<Violation?>?,
)
