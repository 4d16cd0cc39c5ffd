/*
 * Request body that carries a record id, a document type, preview parameters, image data as a
 * string, a language and system info, all non-null.
 */
package com.albelio.maxis.faceid.model.request

import androidx.annotation.Keep
import com.albelio.maxis.faceid.model.PreviewParams
import com.albelio.maxis.faceid.model.SystemInfo
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DocProcessorRequest(
    val recordId: String,
    val docType: String,
    val previewParams: PreviewParams,
    val imageBytes: String,
    val language: String,
    val systemInfo: SystemInfo
)
