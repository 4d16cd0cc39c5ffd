/*
 * Groups a preview rectangle's position and size with video and screen dimensions as mutable
 * doubles, each defaulting to 0.0.
 */
package com.albelio.maxis.faceid.models

import androidx.annotation.Keep

@Keep
class CropParams(
    var previewX: Double = 0.0,
    var previewY: Double = 0.0,
    var previewWidth: Double = 0.0,
    var previewHeight: Double = 0.0,
    var videoWidth: Double = 0.0,
    var videoHeight: Double = 0.0,
    var screenWidth: Double = 0.0,
    var screenHeight: Double = 0.0
)
