package my.com.selmezo.deals.ui.base

import deals.sdk.core.base.ui.activity.BaseActivity

/**
 * Base of the deals screens that report their screen views.
 */
abstract class TrackableActivity : BaseActivity()
