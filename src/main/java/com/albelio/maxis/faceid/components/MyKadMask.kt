package com.albelio.maxis.faceid.components

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet

/**
 * The MyKad mask of the capture screen.
 */
class MyKadMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardMaskView(context, attrs, CardMaskView.ID_CARD_RATIO, Color.WHITE) {

    /** The clear rectangle, in view coordinates. */
    val clearMaskRect: RectF
        get() = RectF(maskRect)
}
