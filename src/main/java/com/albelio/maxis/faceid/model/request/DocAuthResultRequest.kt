/*
 * Request body that carries only a non-null record id.
 */
package com.albelio.maxis.faceid.model.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DocAuthResultRequest(
    val recordId: String
)
