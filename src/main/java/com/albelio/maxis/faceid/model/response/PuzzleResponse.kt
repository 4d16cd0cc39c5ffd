/*
 * Holds a reply carrying a nullable "puzzle" array of nullable strings.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class PuzzleResponse(
    val puzzle: List<String?>?
)
