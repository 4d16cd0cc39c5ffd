/*
 * Keeps per-number segment data in PreferenceStore as serialized strings and runs the segment
 * screen's enter and exit animations. The "segmentCache" entry maps each msisdn to a
 * CreditBalance.Segment, and "showSegmentTooltip" holds a list of msisdns. Every write reads the
 * stored string, decodes it, falls back to an empty collection when decoding gives null, changes
 * one entry and stores the whole value back. Readers take the current number from the stored
 * prepaid token. The animations run in sequence: the content fades, the logo bounces, and on exit
 * the activity finishes with RESULT_OK after the logo leaves.
 */
package app.segment

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ElasticInterpolator
import app.preferences.PreferenceStore
import app.R
import app.resources2.AnimationResources
import app.ui.binding.MainContentBinding
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MappedSegmentMsisdn
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.Vouchers
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The prepaid token is read through AnalyticsEvents.instance.context rather than the given
 * context. Its main msisdn is then the key into the decoded segment cache. Returns null if nothing
 * is stored, decoding yields null, or no entry matches that number.
 */
fun getCachedSegment(context: Context): CreditBalance.Segment? {
    // First grab the msisdn
    val token = PreferenceStore.getString2(
        AnalyticsEvents.instance.context,
        "prepaidToken",
        ""
    ).getPrepaidToken()
    val msisdn = token?.user?.mainmsisdn ?: ""

    val segmentRaw = PreferenceStore.getString2(context, "segmentCache", "")
    val mapped: MappedSegmentMsisdn? = segmentRaw.getMappedSegmentCache()

    return mapped?.msisdnMapToSegment?.get(msisdn)
}

fun Vouchers.Voucher.isVoucherForSegment(context: Context): Boolean {
    // With no cached segment the argument is null, so the result depends on how segment handles
    // null; a null segment gives false.
    return segment?.contains(getCachedSegment(context)?.name) ?: false
}

fun Vouchers.Voucher.isYouthVoucher(): Boolean {
    // Compares case-sensitively, unlike isYouthSegment, which ignores case.
    return segment?.contains("youth") ?: false
}

fun getSegmentShortName(context: Context): String {
    // Locale.ROOT keeps the uppercasing independent of the device locale; returns an empty string
    // when nothing is cached.
    return getCachedSegment(context)?.shortName?.uppercase(Locale.ROOT) ?: ""
}

fun isYouthSegment(context: Context): Boolean {
    // Substring match ignoring case, so a name such as "Youth_Plus" counts as youth.
    return getCachedSegment(context)?.name?.contains("youth", ignoreCase = true) ?: false
}

/**
 * True when the current main msisdn is in the stored list; addSegmentTooltip puts a number in and
 * removeSegmentTooltip takes the current one out.
 */
fun shouldShowSegmentTooltip(context: Context): Boolean {
    val token = PreferenceStore.getString2(
        AnalyticsEvents.instance.context,
        "prepaidToken",
        ""
    ).getPrepaidToken()
    val msisdn = token?.user?.mainmsisdn ?: ""

    val tooltipRaw = PreferenceStore.getString2(context, "showSegmentTooltip", "")
    val tooltipList = tooltipRaw.getSegmentTooltipList() ?: arrayListOf()

    return tooltipList.contains(msisdn)
}

fun hasDealId(context: Context, id: Int): Boolean {
    // Deal ids are held as strings, so id 42 matches only the exact entry "42".
    return getCachedSegment(context)?.dealIds?.contains(id.toString()) ?: false
}


/**
 * Read-modify-write of the whole map: an existing entry for msisdn is replaced and the others are
 * kept. toMutableMap gives an editable copy, and an empty LinkedHashMap is used when nothing
 * decodes.
 */
fun cacheSegmentForMsisdn(context: Context, msisdn: String, segment: CreditBalance.Segment) {
    val cachedMappedSegmentsRaw =
        PreferenceStore.getString2(context, "segmentCache", "")
    val cachedMappedSegments =
        cachedMappedSegmentsRaw.getMappedSegmentCache()?.msisdnMapToSegment?.toMutableMap() ?: LinkedHashMap()

    cachedMappedSegments[msisdn] = segment

    val updatedMappedSegmentsRaw =
        MappedSegmentMsisdn(cachedMappedSegments).represent()

    PreferenceStore.putString(
        context,
        "segmentCache",
        updatedMappedSegmentsRaw
    )
}

fun addSegmentTooltip(context: Context, msisdn: String) {
    val tooltipRaw = PreferenceStore.getString2(context, "showSegmentTooltip", "")
    val tooltipList = tooltipRaw.getSegmentTooltipList() ?: arrayListOf()

    // No duplicate check precedes the add, so calling this twice for one number adds it twice.
    tooltipList.add(msisdn)

    val updatedTooltipRaw =
        tooltipList.represent()

    PreferenceStore.putString(
        context,
        "showSegmentTooltip",
        updatedTooltipRaw
    )
}

/**
 * Unlike addSegmentTooltip, the number to remove comes from the stored prepaid token, not from a
 * parameter.
 */
fun removeSegmentTooltip(context: Context) {
    val token = PreferenceStore.getString2(
        AnalyticsEvents.instance.context,
        "prepaidToken",
        ""
    ).getPrepaidToken()
    val msisdn = token?.user?.mainmsisdn ?: ""

    val tooltipRaw = PreferenceStore.getString2(context, "showSegmentTooltip", "")
    val tooltipList = tooltipRaw.getSegmentTooltipList() ?: arrayListOf()

    tooltipList.remove(msisdn)

    val updatedTooltipRaw =
        tooltipList.represent()

    PreferenceStore.putString(
        context,
        "showSegmentTooltip",
        updatedTooltipRaw
    )
}

/**
 * Mirrors cacheSegmentForMsisdn; removing an msisdn that is not present still rewrites the stored
 * string.
 */
fun removeSegmentForMsisdn(context: Context, msisdn: String) {
    val cachedMappedSegmentsRaw =
        PreferenceStore.getString2(context, "segmentCache", "")
    val cachedMappedSegments =
        cachedMappedSegmentsRaw.getMappedSegmentCache()?.msisdnMapToSegment?.toMutableMap() ?: LinkedHashMap()

    cachedMappedSegments.remove(msisdn)

    val updatedMappedSegmentsRaw =
        MappedSegmentMsisdn(cachedMappedSegments).represent()

    PreferenceStore.putString(
        context,
        "segmentCache",
        updatedMappedSegmentsRaw
    )
}

/**
 * Exit sequence: fades the content out, plays the logo animation with an elastic interpolator,
 * waits 1000 ms after it ends, plays exitAnimation on the logo, and then sets RESULT_OK with the
 * activity's own intent and finishes. A null binding returns without finishing the activity.
 */
fun animateAndFinish(binding: MainContentBinding?, activity: Activity) {
    binding ?: return
    animateSegmentContent(false, binding, activity)

    val exitAnimation = AnimationUtils.loadAnimation(
        activity,
        AnimationResources.exitAnimation
    )

    val bounceAnimation = AnimationUtils.loadAnimation(
        activity,
        AnimationResources.logoEnterAnimation
    )
    binding.segmentLogo.startAnimation(bounceAnimation)
    // Setting the interpolator and listener right after startAnimation still works, because the
    // view only begins running the animation on its next draw.
    bounceAnimation.interpolator = ElasticInterpolator(0.5f, 3.0f)

    bounceAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // Posted to the main looper, so the exit animation starts on the UI thread one second
            // after the bounce ends.
            Handler(Looper.getMainLooper()).postDelayed({ startOn(binding.segmentLogo, exitAnimation)}, 1000)
        }

        private fun startOn(view: View, animation: Animation) {
            view.startAnimation(animation)
        }
    })


    // Registered before exitAnimation can start, since it only starts after the bounce ends and
    // the delay passes.
    exitAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finishAfterTransition()
        }
    })
}

/**
 * With animateStart true, the content fades in and then the logo is revealed and bounced; with
 * false, the content and the Okay button fade out and are then set to GONE. A null binding does
 * nothing.
 */
fun animateSegmentContent(animateStart: Boolean, binding: MainContentBinding?, activity: Activity) {
    binding ?: return
    val animation = AnimationUtils.loadAnimation(
        activity,
        if (animateStart) AnimationResources.contentFadeInAnimation else AnimationResources.contentFadeOutAnimation
    )
    animation.interpolator = ElasticInterpolator(0.5f, 1.2f)

    // One Animation object is started on every view listed, so they all share its timing and its
    // single listener.
    binding.segmentWhiteRoundedBackground.startAnimation(animation)
    binding.nestedScrollView.startAnimation(animation)
    if (animateStart) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                val bounceAnimation = AnimationUtils.loadAnimation(
                    activity,
                    AnimationResources.logoBounceAnimation
                )
                bounceAnimation.interpolator = OvershootInterpolator()

                binding.segmentLogo.apply {
                    // The logo becomes visible only after the fade-in ends, so it first appears
                    // with its bounce.
                    visibility = View.VISIBLE
                    startAnimation(bounceAnimation)
                }
            }
        })
    } else {
        binding.linLayoutButtonOkay.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Visibility is set to GONE after the fade-out; a view animation alone doesn't
                // change visibility, so without this the views could show again.
                binding.segmentWhiteRoundedBackground.visibility = View.GONE
                binding.linLayoutButtonOkay.visibility = View.GONE
                binding.nestedScrollView.visibility = View.GONE
            }
        })
    }
}

// MainContentBinding binds the screen's content views only; the animation finds its views by id.
private val MainContentBinding.segmentLogo: View get() = root.requireViewById<View>(R.id.segmentLogo)
private val MainContentBinding.segmentWhiteRoundedBackground: View get() = root.requireViewById<View>(R.id.segmentWhiteRoundedBackground)
private val MainContentBinding.nestedScrollView: View get() = root.requireViewById<View>(R.id.nestedScrollView)
private val MainContentBinding.linLayoutButtonOkay: View get() = root.requireViewById<View>(R.id.linLayoutButtonOkay)

// The same functions for the callers that reach them through SegmentUtils.
object SegmentUtils {
    // getCachedSegment and getSegment are the same lookup under two names.
    fun getCachedSegment(context: Context) = app.segment.getCachedSegment(context)

    fun getSegment(context: Context) = app.segment.getCachedSegment(context)

    fun getSegmentShortName(context: Context) = app.segment.getSegmentShortName(context)

    fun isYouthSegment(context: Context) = app.segment.isYouthSegment(context)

    fun hasDealId(context: Context, id: Int) = app.segment.hasDealId(context, id)

    fun removeSegmentTooltip(context: Context) = app.segment.removeSegmentTooltip(context)

    fun isVoucherForSegment(voucher: Vouchers.Voucher, context: Context) = voucher.isVoucherForSegment(context)

    fun isYouthVoucher(voucher: Vouchers.Voucher) = voucher.isYouthVoucher()
}
