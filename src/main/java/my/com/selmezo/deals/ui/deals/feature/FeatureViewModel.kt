package my.com.selmezo.deals.ui.deals.feature

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import my.com.selmezo.deals.ui.deals.DealsAnalytics

/**
 * The view model of one deals screen: its feature's view states and the analytics the screen
 * reports through.
 */
class FeatureViewModel(private val dealsAnalytics: DealsAnalytics, val featureName: String) {

    // Replays the latest state, so a screen that subscribes late still renders it.
    private val stateSubject = BehaviorSubject.createDefault(FeatureViewState(featureName))

    fun viewStates(): Observable<FeatureViewState> = stateSubject

    /** The view states, as the feature screens read them (viewState, states()). */
    val viewState: Observable<FeatureViewState>
        get() = stateSubject

    fun states(): Observable<FeatureViewState> = stateSubject

    fun analytics(): DealsAnalytics = dealsAnalytics

    /** The same analytics with the feature screens' calls (logScreen, logEvent, trackFeature). */
    val analytics: FeatureAnalytics by lazy { FeatureAnalytics(dealsAnalytics) }

    /**
     * The screen tracker: screens report their views and clicks to the feature's analytics.
     */
    fun tracker(): DealsAnalytics = dealsAnalytics
}
