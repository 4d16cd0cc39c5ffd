package com.albelio.maxis.faceid.components

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet

/**
 * The HRA capture screen's MyKad mask, framed in green.
 */
class MyKadMaskHRA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardMaskView(context, attrs, CardMaskView.ID_CARD_RATIO, Color.rgb(0, 166, 81)) {

    /** A copy of the clear rectangle, in view coordinates. */
    fun getClearMaskRect(): RectF = RectF(maskRect)
}
