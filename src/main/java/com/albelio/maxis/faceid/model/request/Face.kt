/*
 * Holds a face check's status, two integer scores and an optional bitmap.
 */
package com.albelio.maxis.faceid.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.graphics.Bitmap

import androidx.annotation.Keep

/**
 * faceImage is left out of JSON and defaults to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Face(
    @Json(name = "status")
    val status: String,
    @Json(name = "rScore")
    val rScore: Int,
    @Json(name = "pScore")
    val pScore: Int,
    @Json(ignore = true)
    val faceImage: Bitmap? = null
)
