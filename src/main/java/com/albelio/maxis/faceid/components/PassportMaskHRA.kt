package com.albelio.maxis.faceid.components

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet

/**
 * The HRA capture screen's passport mask, framed in green.
 */
class PassportMaskHRA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardMaskView(context, attrs, CardMaskView.PASSPORT_RATIO, Color.rgb(0, 166, 81)) {

    /** A copy of the clear rectangle, in view coordinates. */
    fun getClearMaskRect(): RectF = RectF(maskRect)
}
