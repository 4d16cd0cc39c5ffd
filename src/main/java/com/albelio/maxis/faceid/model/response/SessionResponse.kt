/*
 * Holds a session reply with one nullable field, recordId, under the JSON key "recordId".
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class SessionResponse(
    @Json(name = "recordId")
    val recordId: String?,
)
