/*
 * Bridges messages from a web page in a WebView to the hosting activity. The page calls
 * receiveMessage with a quoted, escaped JSON string, which is unwrapped, parsed into a WidgetEvent
 * and dispatched by its type. Depending on the type, the code records an action in
 * ActivityName.action, cancels or clears the pending callback shared through
 * LanraliaActivity.ActivityInstanceClass, starts the in-app review flow or finishes the activity.
 * The page calls resize to animate the WebView's height, and both resize and the delayed close
 * post their work to the main thread.
 */
package co.lanralia.feedback.presentation.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import co.lanralia.feedback.data.helper.ActivityName
import co.lanralia.feedback.data.helper.LoggerHelper
import co.lanralia.feedback.data.helper.LanraliaActions
import co.lanralia.feedback.data.model.WidgetEvent
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson

/**
 * Holds the activity both as the context for the review flow and as the target of finish(), and
 * holds the WebView whose layout height resize changes.
 */
class WebAppInterface(private var mContext: Activity, private var webView: WebView) {

    companion object {
        private const val TAG = "LanraliaWebInterface"
    }

    /**
     * Asks Play for review info and launches the review dialog only if that request succeeds; a
     * failed request ends silently, with no retry and nothing sent back to the page.
     */
    private fun requestReview() {
        val manager = ReviewManagerFactory.create(mContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (!request.isSuccessful) return@addOnCompleteListener
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(mContext, reviewInfo)
            flow.addOnCompleteListener { _ ->
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
            }
        }
    }

    @JavascriptInterface
    fun receiveMessage(data: String): Boolean {
        LoggerHelper.log(TAG,"=== receiveMessage CALLED ===")
        LoggerHelper.log(TAG,"Raw data received: $data")

        // Drops the first and last characters and removes every backslash, so a quoted, escaped
        // payload such as "{\"type\":\"A\"}" becomes {"type":"A"}. Backslashes inside field values
        // are removed too, and input shorter than two characters makes substring throw.
        val eventData = data.substring(1, data.length - 1).replace("\\", "")
        LoggerHelper.log(TAG,"Processed eventData: $eventData")

        // A new Gson instance parses each message; when type is null, control falls through to the
        // error log below rather than to the else branch.
        val event = Gson().fromJson(eventData, WidgetEvent::class.java)
        LoggerHelper.log(TAG,"Parsed event: $event")
        LoggerHelper.log(TAG,"Event type: ${event.type}")

        event.type?.let {
            LoggerHelper.log(TAG,"Processing event type: $it")
            when (it) {
                "PSN_REDIRECT_TO_STORE" -> {
                    LoggerHelper.log(TAG,"Action: REDIRECT_TO_STORE triggered")
                    // The action is recorded before the review is requested, so it reads
                    // REDIRECT_TO_STORE even when the review request fails.
                    ActivityName.action = LanraliaActions.REDIRECT_TO_STORE
                    LanraliaActivity.ActivityInstanceClass.apply {
                        // Cancels the pending callback held by LanraliaActivity before leaving for
                        // the review flow, so that callback cannot run while the review dialog is
                        // up.
                        runnable?.let { pending -> handler?.removeCallbacks(pending) }
                    }
                    requestReview()
                }

                "PSN_FEEDBACK_SUBMITTED" -> {
                    LoggerHelper.log(TAG,"Action: PSN_FEEDBACK_SUBMITTED triggered")
                    LoggerHelper.log(TAG,"Event hasChat: ${event.hasChat}")

                    // Only an explicit true keeps the activity open; null or false takes the
                    // delayed close. This branch cancels the shared callback but leaves handler
                    // and runnable set.
                    if (event.hasChat != null && event.hasChat == true) {
                        LoggerHelper.log(TAG,"Has chat, not closing activity")
                        LanraliaActivity.ActivityInstanceClass.apply {
                            runnable?.let { pending -> handler?.removeCallbacks(pending) }
                        }
                    } else {
                        LoggerHelper.log(TAG,"No chat, will close after 3 seconds")
                        // Posts to the main looper because JavaScript interface calls arrive on a
                        // background thread; the close runs 3000 ms after the message.
                        android.os.Handler(Looper.getMainLooper()).postDelayed({
                            LoggerHelper.log(TAG,"Delayed close after feedback submission")
                            LanraliaActivity.ActivityInstanceClass.apply {
                                runnable?.let { pending -> handler?.removeCallbacks(pending) }
                            }
                            ActivityName.action = LanraliaActions.SEND_FEEDBACK
                            LanraliaActivity.ActivityInstanceClass.apply {
                                // Clearing the shared handler and runnable after cancelling means
                                // later readers of them find nothing left to cancel or run.
                                handler = null
                                runnable = null
                            }
                            LoggerHelper.log(TAG,"Finishing activity after feedback submission")
                            mContext.finish()
                        }, 3000L)
                    }
                }

                "PSN_WEB_WIDGET_CLOSED" -> {
                    LoggerHelper.log(TAG,"Action: PSN_WEB_WIDGET_CLOSED triggered - CLOSING ACTIVITY")
                    ActivityName.action = LanraliaActions.CLOSED
                    LanraliaActivity.ActivityInstanceClass.apply {
                        runnable?.let { pending -> handler?.removeCallbacks(pending) }
                    }

                    LanraliaActivity.ActivityInstanceClass.apply {
                        handler = null
                        runnable = null
                    }
                    LoggerHelper.log(TAG,"Finishing activity due to PSN_WEB_WIDGET_CLOSED")
                    mContext.finish()
                }

                else -> {
                    LoggerHelper.log(TAG,"Undefined Event type: $it")
                }
            }
        } ?: LoggerHelper.log(TAG,"ERROR: Event type is null!")

        LoggerHelper.log(TAG,"=== receiveMessage COMPLETED ===")
        // Returns true for every message that parses, whether or not its type was recognized; a
        // parse failure throws instead of returning.
        return true
    }

    @JavascriptInterface
    fun resize(height: String) {
        // Rejects a height that is not a number before touching the UI; the check uses toFloat,
        // while the target below uses toInt.
        try {
            height.toFloat()
        } catch (e: Exception) {
            return
        }
        mContext.runOnUiThread {
            // Uses the system display density and height, not the activity's own metrics.
            val density = Resources.getSystem().displayMetrics.density
            val params: ViewGroup.LayoutParams? = webView.layoutParams
            val actualHeight = Resources.getSystem().displayMetrics.heightPixels
            try {
                // The target in pixels is the page height times density, plus 2, plus 400. For
                // example, "100" at density 2.0 gives 100*2+2 = 202, then 602. A null layoutParams
                // throws at params!! and lands in the catch.
                val animator: ValueAnimator = ValueAnimator.ofInt(
                    params!!.height,
                    ((height.toInt() * density) + 2.toFloat()).toInt() + 400
                )
                animator.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    // Frames at or above 300 px short of the screen height are skipped, so with
                    // heightPixels 2000 the WebView stops at the last frame below 1700.
                    if (value < actualHeight - 300) {
                        params.height = value
                        webView.layoutParams = params
                    }
                }
                animator.duration = 200
                animator.start()
            } catch (e: Exception) {
                LoggerHelper.log(TAG, e.message.toString())
            }
        }
    }
}
