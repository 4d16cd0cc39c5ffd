/*
 * Shows the deal-downloaded confirmation screen and records in DealsSession that a deal was
 * downloaded. From onCreate until onDestroy it renders view-model states on the main thread. From
 * each resume until the next pause it also observes clicks on the more-deals button. The two
 * subscription groups have separate lifetimes: uiDisposables follows resume and pause, while
 * disposables follows create and destroy.
 */
package my.com.selmezo.deals.ui.dealdetails

import android.os.Bundle
import android.view.MenuItem
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.R
import my.com.selmezo.deals.ui.base.TrackableActivity
import my.com.selmezo.deals.ui.deals.feature.FeatureViewState

class ConfirmationActivity : TrackableActivity() {

    /**
     * The view is looked up lazily on first access, so it must not be read before setContentView
     * runs in onCreate; requireViewById throws if the layout lacks the id.
     */
    private val moreDealsBtn: android.view.View by lazy { androidx.core.app.ActivityCompat.requireViewById(this, R.id.moreDealsBtn) }

    /**
     * Holds only the click subscription, so it is emptied on every pause and refilled on the next
     * resume.
     */
    private val uiDisposables = CompositeDisposable()
    /**
     * Holds the state subscription made in onCreate and is cleared only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_downloaded)

        supportActionBar?.title = ""
        // Set actionbar and display it
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Runs on every onCreate, including when the activity is recreated after a configuration
        // change.
        DealsSession.setDealDownloaded(true)

        disposables.add(viewModel.states()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::render, ErrorConsumer.instance))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes this screen instead of going to a parent activity, and super still
        // receives the item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // clear() keeps the composite usable, so onResume can add a new click subscription
        // afterwards.
        uiDisposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Fires on each resume, so coming back from the background counts as another view.
        tracker.track("Deals - Deal Downloaded")

        uiDisposables.add(
            RxView.clicks(moreDealsBtn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ClickConsumer(this),
                    ClickErrorConsumer.instance
                )
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun render(vs: FeatureViewState) {}

}
