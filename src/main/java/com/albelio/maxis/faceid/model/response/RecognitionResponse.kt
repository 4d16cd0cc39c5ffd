/*
 * Holds a recognition reply of nine nullable fields, one Int, three Booleans and five Strings,
 * keyed in JSON by their property names.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class RecognitionResponse(
    val faceRetry: Int?,
    val callbackUrl: String?,

    val isLive: Boolean?,

    val savedToS3: Boolean?,

    val isSimilar: Boolean?,

    val avgConfidence: String?,

    val errorMsg: String?,

    val errorCode: String?,

    val status: String?
)
