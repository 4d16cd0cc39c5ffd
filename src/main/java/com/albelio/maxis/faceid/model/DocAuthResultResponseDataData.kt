/*
 * Wraps a single nullable icType string nested inside the responseData object.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class DocAuthResultResponseDataData(
    val icType: String?
)
