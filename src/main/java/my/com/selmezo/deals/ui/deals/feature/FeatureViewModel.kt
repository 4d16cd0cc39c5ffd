package my.com.selmezo.deals.ui.deals.feature

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import my.com.selmezo.deals.ui.deals.DealsAnalytics

/**
 * The view model of one deals screen: its feature's view states and the analytics the screen
 * reports through.
 */
class FeatureViewModel(private val analytics: DealsAnalytics, val featureName: String) {

    // Replays the latest state, so a screen that subscribes late still renders it.
    private val states = BehaviorSubject.createDefault(FeatureViewState(featureName))

    fun viewStates(): Observable<FeatureViewState> = states

    fun analytics(): DealsAnalytics = analytics

    /**
     * The screen tracker: screens report their views and clicks to the feature's analytics.
     */
    fun tracker(): DealsAnalytics = analytics
}
