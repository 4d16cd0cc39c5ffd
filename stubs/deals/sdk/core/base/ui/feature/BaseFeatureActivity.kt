// Stand-in for the deals SDK's BaseFeatureActivity (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base.ui.feature

import deals.sdk.core.base.ui.activity.BaseActivity

/**
 * Base of the deals screens that belong to one deals feature.
 */
abstract class BaseFeatureActivity : BaseActivity()
