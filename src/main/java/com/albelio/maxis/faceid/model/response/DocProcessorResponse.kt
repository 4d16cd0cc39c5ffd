/*
 * Holds a response envelope plus a nullable maxAttempt flag and an isDigId string that defaults to
 * null; since it is not a data class, instances compare by identity.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.DocProcessorResponseData
import com.albelio.maxis.faceid.model.Violation

@Keep
@JsonClass(generateAdapter = true)
class DocProcessorResponse(
    val status: String?,
    val maxAttempt: Boolean?,
    @Json(name = "responsedata") val responseData: DocProcessorResponseData?,
    val isDigId: String? = null,
    val violations: List<Violation>?
)
