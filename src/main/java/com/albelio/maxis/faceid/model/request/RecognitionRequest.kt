/*
 * Holds a recognition request: record id, image string, source, liveness state and one Face.
 */
package com.albelio.maxis.faceid.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * source defaults to mobile when JSON omits it.
 */
@Keep
@JsonClass(generateAdapter = true)
 data class RecognitionRequest(

    val recordId: String,

    @Json(name = "Image")
    val image: String,

    @Json(name = "source")
    val source: String = "mobile",

    @Json(name = "livelinessState")
    val livelinessState: String,

    @Json(name = "faces")
    val faces: Face
)
