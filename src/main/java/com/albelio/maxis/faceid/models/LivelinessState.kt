package com.albelio.maxis.faceid.models

import androidx.annotation.Keep
import app.StringIds
/**
 * Initializing and Ready show the same primary and alternate strings; only Ready has an alternate
 * apart from Initializing, and every other state passes null.
 */
@Keep
enum class LivelinessState(
    val stringResId: Int,
    val stringResIdAlt: Int?
) {
    Initializing(StringIds.livelinessReady, StringIds.livelinessReadyAlt),
    Ready(StringIds.livelinessReady, StringIds.livelinessReadyAlt),
    Capturing(StringIds.livelinessCapturing, null),
    FaceCaptured(StringIds.livelinessCapturing, null),
    Done(StringIds.livelinessDone, null),
    ReadyToProcess(StringIds.livelinessCompleted, null),
    Processing(StringIds.livelinessProcessing, null),
    Completed(StringIds.livelinessCompleted, null),
    Failed(StringIds.livelinessFailed, null),
}
