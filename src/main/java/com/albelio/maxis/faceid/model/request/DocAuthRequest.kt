/*
 * Request body that pairs a record id with system info; both must be non-null.
 */
package com.albelio.maxis.faceid.model.request

import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.SystemInfo
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DocAuthRequest(
    val recordId: String,
    val systemInfo: SystemInfo
)
