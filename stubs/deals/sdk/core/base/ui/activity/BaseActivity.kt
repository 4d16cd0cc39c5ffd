// Stand-in for the deals SDK's BaseActivity (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base.ui.activity

import androidx.appcompat.app.AppCompatActivity
import my.com.selmezo.deals.ui.deals.DealsAnalytics
import my.com.selmezo.deals.ui.deals.feature.DealsFeature
import my.com.selmezo.deals.ui.deals.feature.FeatureViewModel

/**
 * Base of the deals screens: an AppCompatActivity, so the screens get supportActionBar and the
 * options menu callbacks they override, with the deals feature's analytics and the screen's
 * feature view model (its presenter).
 */
abstract class BaseActivity : AppCompatActivity() {

    // Made on first use, one per screen.
    private val featureViewModel by lazy { FeatureViewModel(DealsFeature.analytics, DealsFeature.FEATURE_NAME) }

    fun analytics(): DealsAnalytics = DealsFeature.analytics

    fun presenter(): FeatureViewModel = featureViewModel
}
