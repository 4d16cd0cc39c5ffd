/*
 * Hosts the deals feature. It sets up the toolbar, reads the rate plan, language, token, msisdn
 * and account number from the launching intent, and passes them to DealsFeature.start together
 * with this activity. Through onCategoryChanged the toolbar shows the current category title. The
 * analytics methods only write to the debug log under the "DealsAct" tag.
 */
package my.com.selmezo.deals.ui.deals

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import my.com.selmezo.deals.R
import deals.sdk.core.base.ui.activity.BaseActivity
import my.com.selmezo.deals.ui.deals.feature.DealsFeature

class DealsActivity : BaseActivity(), DealsListingActivity.CategoryListener, DealsAnalytics {

    override fun onCategoryChanged(title: String) {
        // requireViewById throws if the layout has no R.id.toolbar, so this callback is only valid
        // after onCreate has set activity_deals.
        requireViewById<Toolbar>(R.id.toolbar).title = title
    }

    override fun refreshPoints(context: Context, pendingPointsUpdate: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_deals)

        // Looked up after setContentView, because before that the view does not exist and
        // requireViewById would throw.
        val toolbar = requireViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationIcon(R.drawable.ic_back)

        // Missing extras become empty strings, so the feature always starts, even without rate
        // plan, language, token, number or account.
        val ratePlanId = intent.getStringExtra("ratePlanId") ?: ""
        val languageId = intent.getStringExtra("languageId") ?: ""
        val token = intent.getStringExtra("token") ?: ""
        val msisdn = intent.getStringExtra("msisdn") ?: ""
        val accountNo = intent.getStringExtra("accountNo") ?: ""

        DealsFeature
            .start(Bundle(), ratePlanId, languageId, token, msisdn, true, false, accountNo, "", "", this)
    }

    /**
     * Returning true makes the inflated menu_deals items show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_deals, menu)
        return true
    }

    override fun trackScreen(screenName: String) {
        Log.d("DealsAct", "trackScreen " + screenName)
    }

    override fun trackEvent(screenName: String, category: String, label: String, action: String) {
        Log.d("DealsAct", "trackEvent " + screenName + " cat: " + category + " label: " + label + " action: " + action)
    }

    /**
     * The int value is joined into the message by string concatenation, so for example 5 becomes "
     * value: 5".
     */
    override fun trackEventWithValue(screenName: String, category: String, label: String, action: String, value: Int, customDimensions3: String) {
        Log.d("DealsAct", "trackEvent " + screenName + " cat: " + category + " label: " + label +  " action: " + action + " value: " + value + " cd3: " + customDimensions3)
    }

    override fun trackEventWithDimension(screenName: String, category: String, label: String, action: String, customDimensions3: String) {
        // The label is passed in but left out of this log line, so only the screen, category,
        // action and cd3 are written.
        Log.d("DealsAct", "trackEvent " + screenName + " cat: " + category +  " action: " + action + " cd3: " + customDimensions3)
    }

    override fun trackActionEvent(screenName: String, category: String, action: String){
        Log.d("DealsAct", "trackEvent " + screenName + " cat: " + category +  " action: " + action)
    }
}
