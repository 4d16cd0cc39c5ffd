/*
 * Builds and shows a balloon tooltip under an anchor view. Its text puts the cached segment's
 * name, with its words joined and capitalized, into a resource string. The balloon stays open on
 * outside touches and is tied to the given lifecycle owner. Tapping it dismisses it and has
 * SegmentUtils remove the segment tooltip. The balloon is returned so the caller can keep or
 * dismiss it.
 */
package app.binding.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.showAlignBottom
import resources.FontFiles
import resources.ResourceColorsPrimary
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils

fun showBalanceTooltip(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    view: View
): Balloon {
    val balloon =
        Balloon.Builder(context)
            .setHeight(Int.Companion.MIN_VALUE)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setWidth(Int.Companion.MIN_VALUE)
            .setText(
                String.format(
                    context.getString(ResourceIdsPrimary2.segmentTooltipText),
                    (SegmentUtils.getCachedSegment(context)?.name ?: "").joinCapitalizedWords()
                )
            )
            .setTextColorResource(android.R.color.white)
            .setTextSize(12f)
            .setTextTypeface(
                context.typeface(FontFiles.regular) ?: Typeface.DEFAULT
            )
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(12)
            .setArrowPosition(1.0f)
            .setPaddingVertical(8)
            .setDismissWhenTouchOutside(false)
            .setPaddingHorizontal(14)
            .setCornerRadius(13f)
            .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
            .setBackgroundColorResource(ResourceColorsPrimary.balloonBackground)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    balloon.setOnBalloonClickListener {
        dismissAndNavigate(balloon, context, it)
    }
    // Anchored below the view and shifted horizontally by 120.
    view.showAlignBottom(balloon, xOff = 120)
    return balloon
}

private fun dismissAndNavigate(
    balloon: Balloon,
    context: Context,
    view: View
) {
    // Closes the balloon, then has SegmentUtils remove the segment tooltip for this context.
    balloon.dismiss()
    SegmentUtils.removeSegmentTooltip(context)
}
