/*
 * Request body with a record id and a list of image strings.
 */
package com.albelio.maxis.faceid.model.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DocUploadRequest(
    val recordId: String,
    val imageBytes: List<String>
)
