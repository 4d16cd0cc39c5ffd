package com.albelio.maxis.faceid.models

import androidx.annotation.Keep
import app.StringIds
import com.albelio.maxis.faceid.R
/**
 * Initializing and Ready show the same primary and alternate strings; of the other states only
 * the puzzle steps (FaceStraight, FaceLeft, FaceRight) have an alternate, and the rest pass null.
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

    // The puzzle liveliness (ui.LivelinessFragment): the steps the puzzle names, each with the
    // hint shown as the next step while the previous capture is on screen
    Started(R.string.livelinessStarted, null),
    FaceStraight(R.string.livelinessFaceStraight, R.string.livelinessFaceStraightNext),
    FaceLeft(R.string.livelinessFaceLeft, R.string.livelinessFaceLeftNext),
    FaceRight(R.string.livelinessFaceRight, R.string.livelinessFaceRightNext),
    LastFaceCaptured(R.string.livelinessLastFaceCaptured, null),
    ProcessingCont(R.string.livelinessProcessingCont, null),
}
