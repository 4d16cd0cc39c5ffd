/*
 * Holds preview, screen and video geometry as eight optional Doubles. Each defaults to null, so
 * any of them may be left out.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class PreviewParams(
    val previewX: Double? = null,
    val previewY: Double? = null,
    val previewWidth: Double? = null,
    val previewHeight: Double? = null,
    val screenWidth: Double? = null,
    val screenHeight: Double? = null,
    val videoWidth: Double? = null,
    val videoHeight: Double? = null
)
