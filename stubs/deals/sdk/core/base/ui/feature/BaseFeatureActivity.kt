// Stand-in for the deals SDK's BaseFeatureActivity (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base.ui.feature

import deals.sdk.core.base.ui.activity.BaseActivity
import my.com.selmezo.deals.ui.deals.feature.FeatureAnalytics
import my.com.selmezo.deals.ui.deals.feature.FeatureViewModel

/**
 * Base of the deals screens that belong to one deals feature: they reach the feature's view model
 * as viewModel() or viewModel, and its analytics as analytics.
 */
abstract class BaseFeatureActivity : BaseActivity() {

    fun viewModel(): FeatureViewModel = presenter()

    val viewModel: FeatureViewModel
        get() = presenter()

    val analytics: FeatureAnalytics
        get() = presenter().analytics
}
