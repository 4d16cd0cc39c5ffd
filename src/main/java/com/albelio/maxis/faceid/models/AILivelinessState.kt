/*
 * Pairs each stage of the AI liveliness flow with a display string id and an optional alternate
 * string id.
 */
package com.albelio.maxis.faceid.models

import androidx.annotation.Keep
import app.StringIds
@Keep
enum class AILivelinessState(
    val stringResId: Int,
    val stringResIdAlt: Int?
) {
    /**
     * Ready is the only stage with an alternate string; every other stage passes null.
     */
    Ready(StringIds.livelinessReady, StringIds.livelinessReadyAlt),
    Capturing(StringIds.livelinessCapturing, null),
    FaceCaptured(StringIds.livelinessCapturing, null),
    Done(StringIds.livelinessDone, null),
    ReadyToProcess(StringIds.livelinessCompleted, null),
    Processing(StringIds.livelinessProcessing, null),
    Completed(StringIds.livelinessCompleted, null),
    Failed(StringIds.livelinessFailed, null),
}
