package my.com.selmezo.deals.ui.base

import deals.sdk.core.base.ui.activity.BaseActivity
import my.com.selmezo.deals.ui.deals.DealsTracker
import my.com.selmezo.deals.ui.deals.feature.FeatureViewModel

/**
 * Base of the deals screens that report their screen views.
 */
abstract class TrackableActivity : BaseActivity() {

    val viewModel: FeatureViewModel
        get() = presenter()

    val tracker: DealsTracker by lazy { DealsTracker(analytics()) }
}
