// Stand-in for the deals SDK's BaseActivity (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the deals screens: an AppCompatActivity, so the screens get supportActionBar and the
 * options menu callbacks they override.
 */
abstract class BaseActivity : AppCompatActivity()
