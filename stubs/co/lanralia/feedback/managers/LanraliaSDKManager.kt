// Stand-in for the Lanralia feedback SDK's configuration (co.lanralia.feedback.managers.LanraliaSDKManager),
// not the real SDK: holds what FeedbackManager passes to the Builder.
package co.lanralia.feedback.managers

import android.content.Context
import co.lanralia.feedback.data.helper.ActionListener
import java.lang.ref.WeakReference

/**
 * build copies the Builder's settings into a fixed manager; any string left unset stays empty, and
 * only the application context is kept, weakly.
 */
class LanraliaSDKManager private constructor(builder: Builder) {

    val weakContext: WeakReference<Context> = WeakReference(builder.context.applicationContext)
    val applicationId: String = builder.applicationId
    val accessKey: String = builder.accessKey
    val apiUrl: String = builder.apiUrl
    val feedbackUrl: String = builder.feedbackUrl
    val closeStatusActionListener: ActionListener? = builder.closeStatusActionListener

    class Builder(internal val context: Context) {
        internal var applicationId = ""
        internal var accessKey = ""
        internal var apiUrl = ""
        internal var feedbackUrl = ""
        internal var closeStatusActionListener: ActionListener? = null

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        fun setAccessKey(accessKey: String) = apply { this.accessKey = accessKey }

        fun setApiUrl(apiUrl: String) = apply { this.apiUrl = apiUrl }

        fun setFeedbackUrl(feedbackUrl: String) = apply { this.feedbackUrl = feedbackUrl }

        fun setCloseStatusCallback(listener: ActionListener) = apply { closeStatusActionListener = listener }

        fun build() = LanraliaSDKManager(this)
    }
}
