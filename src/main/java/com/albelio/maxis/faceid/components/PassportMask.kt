package com.albelio.maxis.faceid.components

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet

/**
 * The passport mask of the capture screen.
 */
class PassportMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardMaskView(context, attrs, CardMaskView.PASSPORT_RATIO, Color.WHITE) {

    /** The clear rectangle, in view coordinates. */
    val clearMaskRect: RectF
        get() = RectF(maskRect)
}
