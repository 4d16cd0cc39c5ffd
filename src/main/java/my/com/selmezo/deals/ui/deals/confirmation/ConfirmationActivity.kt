/*
 * Shows the thank-you screen after a deal is confirmed. It picks its header texts from the
 * dealPurchased extra and picks its analytics event from the personalizedDeal extra. Two
 * disposable groups have different lifetimes. View-state rendering is subscribed once in onCreate
 * and disposed in onDestroy. The button-click subscription is added in onResume and cleared in
 * onPause, so it only exists while the screen is resumed. Each emitted view state does nothing but
 * report the tracked label to the feature analytics.
 */
package my.com.selmezo.deals.ui.deals.confirmation

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber

import deals.lib.core.app.DealState
import my.com.selmezo.deals.R
import deals.sdk.core.base.ui.feature.BaseFeatureActivity

import my.com.selmezo.deals.ui.deals.feature.FeatureViewState

class ConfirmationActivity : BaseFeatureActivity() {

    /**
     * Cleared rather than disposed in onPause, so it can accept a new subscription on the next
     * onResume.
     */
    private val clickDisposables = CompositeDisposable()
    /**
     * Disposed once in onDestroy, after which it cannot take further subscriptions.
     */
    private val renderDisposables = CompositeDisposable()
    private var dealTrackableLabel = ""

    private var personalized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_purchase_confirmation)


        // A missing extra falls back to an empty label, which renderViewState still passes to
        // trackFeature.
        dealTrackableLabel = intent.getStringExtra("dealTrackableLabel") ?: ""
        personalized = intent.getBooleanExtra("personalizedDeal", false)
        supportActionBar?.setTitle(getString(R.string.down_purchase_confirm_page_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Marks that a deal has been confirmed
        DealState.setDealConfirmed(true)

        // Both texts depend on the same dealPurchased flag, which defaults to false, so an absent
        // extra shows the purchase-confirmation wording.
        requireViewById<TextView>(R.id.header_text).setText(if (intent.getBooleanExtra("dealPurchased", false)) {
            R.string.deal_confirmation_thank_you
        } else {
            R.string.deal_purchase_confirmation_thank_you
        })

        requireViewById<TextView>(R.id.sub_header_text).setText(if (intent.getBooleanExtra("dealPurchased", false)) {
            R.string.deal_confirmation_will_appear_shortly
        } else {
            R.string.deal_purchase_confirmation_details
        })

        // View state updates are rendered on the main thread
        renderDisposables.add(viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ renderViewState(it) }, ViewStateErrorHandler))

        // Personalized deals log a submitted event, while all others log a screen view.
        if (personalized) {
            analytics.logEvent("Deals", "Deals", "Deal Purchase Submitted", "Thank You")
        } else {
            analytics.logScreen("Deals - Deal Downloaded")
        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation closes the activity, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()
        clickDisposables.clear()
    }

    override fun onResume() {

        super.onResume()


        // Clicks on the button, handled on the main thread
        clickDisposables.add(RxView.clicks(requireViewById<Button>(R.id.checkMoreDealsCta))
                .observeOn(AndroidSchedulers.mainThread()).subscribe( object : Consumer<Any> {
                    // Logs the button click and then closes the screen.
                    override fun accept(o: Any) {
                        analytics.logButtonClick("Deals - Deal Downloaded", "Deals", "Check Out More Deals")
                        finish()
                    }

                }, ErrorLogger))

    }

    override fun onDestroy() {
        renderDisposables.dispose()
        super.onDestroy()
    }

    private fun renderViewState(viewState: FeatureViewState) {
        // The state itself is not read, so each emission results in exactly one trackFeature call
        // with the label taken from the intent.
        viewModel.analytics.trackFeature(dealTrackableLabel, viewModel.featureName)
    }

    internal object ViewStateErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "something went terribly wrong processing view state")
        }
    }

    internal object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }
}
