/*
 * Nullable code and message pair that Moshi maps to and from JSON.
 */
package com.albelio.maxis.faceid.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Violation(
    val code: Int?,
    val message: String?
)
