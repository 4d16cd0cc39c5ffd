/*
 * Carries a parsed status, nested data, violation list, image key and preview params; every field
 * is nullable, so keys missing from the input stay null.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class DocAuthResultResponseData(
    val status: String?,
    val responseData: DocAuthResultResponseDataData?,
    val violations: List<Violation>?,
    val imageKey: String?,
    val previewParams: PreviewParams?
)
