package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.viewmodel4.UiState
import com.albelio.maxis.faceid.model.Violation
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of the face-id screens: the flow's shared [uiState] (one per activity), and the screen
 * views and events they report.
 */
abstract class Analytics : Fragment() {

    /** The state the face-id screens share: record id, document type, scans, photo, progress. */
    val uiState: UiState by activityViewModels()

    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(requireContext())

    /** Reports that the screen [screenName] is shown. */
    fun trackScreen(screenName: String) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) }
        )
    }

    /**
     * Reports the event [event] with its category, action and label; [value] (the record id, or
     * the violations of a failed call) goes along when given.
     */
    fun trackEvent(event: String, category: String, action: String, label: String, value: String? = null) {
        firebaseAnalytics.logEvent(event, Bundle().apply {
            putString("category", category)
            putString("action", action)
            putString("label", label)
            if (value != null) putString("value", value)
        })
    }

    /**
     * The codes of a failed call's violations, comma separated ("900"), which the error lookups
     * in [com.albelio.maxis.faceid.models.FaceIDError] key on; "Something went wrong" when the
     * call named none.
     */
    fun formatViolations(violations: List<Violation?>?): String {
        val codes = violations.orEmpty().mapNotNull { it?.code }
        return if (codes.isEmpty()) "Something went wrong" else codes.joinToString(",")
    }
}
