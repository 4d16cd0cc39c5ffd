package my.com.selmezo.deals.ui.deals.confirmation

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import g.a.p.d_2

import deals.lib.core.app.DealState
import deals.lib.core.app.R
import deals.sdk.core.base.ui.feature.BaseFeatureActivity

import my.com.selmezo.deals.ui.deals.feature.FeatureViewState

class ConfirmationActivity : BaseFeatureActivity() {

    private val clickDisposables = g.a.n.a()
    private val renderDisposables = g.a.n.a()
    private var dealTrackableLabel = ""

    private var personalized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_purchase_confirmation)


        dealTrackableLabel = intent.getStringExtra("dealTrackableLabel") ?: ""
        personalized = intent.getBooleanExtra("personalizedDeal", false)
        supportActionBar?.D(getString(R.string.down_purchase_confirm_page_title))
        supportActionBar?.u(true)
        supportActionBar?.v(true)

        // Marks that a deal has been confirmed
        DealState.setDealConfirmed(true)

        // The "dealPurchased" extra picks both the header and the sub-header text, and a missing
        // extra counts as false.
        findViewById<TextView>(R.id.header_text).setText(if (intent.getBooleanExtra("dealPurchased", false)) {
            R.string.deal_confirmation_thank_you
        } else {
            R.string.deal_purchase_confirmation_thank_you
        })

        findViewById<TextView>(R.id.sub_header_text).setText(if (intent.getBooleanExtra("dealPurchased", false)) {
            R.string.deal_confirmation_will_appear_shortly
        } else {
            R.string.deal_purchase_confirmation_details
        })

        // View state updates are rendered on the main thread
        renderDisposables.c(viewModel.viewState
                .G(g.a.m.c.a.a())
                .U({ renderViewState(it) }, ViewStateErrorHandler))

        // Personalized deals log a submission event, while all other deals log a screen view
        // instead.
        if (personalized) {
            analytics.logEvent("Deals", "Deals", "Deal Purchase Submitted", "Thank You")
        } else {
            analytics.logScreen("Deals - Deal Downloaded")
        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        // Home also falls through to the superclass so that default handling still runs after
        // finish().
        return super.onOptionsItemSelected(item)
    }


    /**
     * Click subscriptions are disposed on pause and made again in onResume, so the button is only
     * handled while the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        clickDisposables.f()
    }

    override fun onResume() {

        super.onResume()


        // Clicks on the button, handled on the main thread
        clickDisposables.c(e.d.a.c.a.a(findViewById<Button>(R.id.checkMoreDealsCta))
                .G(g.a.m.c.a.a()).U( object : d_2<Any> {
                    override fun d(o: Any) {
                        analytics.logButtonClick("Deals - Deal Downloaded", "Deals", "Check Out More Deals")
                        finish()
                    }

                }, ErrorLogger))

    }

    private fun renderViewState(viewState: FeatureViewState) {
        // Each rendered state tracks the feature again under the label passed in by the caller,
        // which is an empty string when the extra is absent.
        viewModel.analytics.trackFeature(dealTrackableLabel, viewModel.featureName)
    }

    internal object ViewStateErrorHandler : d_2<Throwable> {
        override fun d(e: Throwable) {
            n.a.a.f(e, "something went terribly wrong processing view state")
        }
    }

    internal object ErrorLogger : d_2<Throwable> {
        override fun d(e: Throwable) {
            n.a.a.b(e)
        }
    }
}
