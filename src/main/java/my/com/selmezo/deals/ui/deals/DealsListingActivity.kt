/*
 * Shows a list of deals with category and location filters and a search box, driven by an RxJava
 * loop with DealsViewModel. onCreate subscribes to the view model's state and effects on the main
 * thread. It then merges three one-shot load events with a subject that carries filter events, and
 * feeds them all into viewModel.process. Each rendered state is kept in viewState, and the filter
 * screens, their results and the search box read it to build the next FilterEvent, so the current
 * category, location and search text carry over from one filter to the next. Tapping a deal opens
 * its details screen.
 */
package my.com.selmezo.deals.ui.deals

import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.deals.R
import my.com.selmezo.deals.DealsSession
import deals.sdk.core.base.ui.activity.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import my.com.selmezo.deals.ui.dealdetails.DealDetailsActivity
import my.com.selmezo.deals.ui.deals.filter.FilterCategoryActivity
import my.com.selmezo.deals.ui.deals.filter.FilterLocationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealsListingActivity : BaseActivity(),
    DealClickListener,
    SearchView.OnQueryTextListener {

    /**
     * render calls this with the category name whenever the state has a category.
     */
    interface CategoryListener {
        fun onCategoryChanged(category: String)
    }

    lateinit var mSearchMenuItem: MenuItem

    private var eventsDisposable: Disposable? = null

    private var categoryListener: CategoryListener? = null

    /**
     * Holds the last rendered state and stays null until the first emission. The filter openers
     * and onActivityResult do nothing while it is null.
     */
    private var viewState: DealsViewState? = null

    private val viewModel: DealsViewModel by viewModel()
    private var disposables = CompositeDisposable()
    /**
     * A PublishSubject delivers only to current subscribers, so anything sent through it before
     * the merge in onCreate subscribes is not delivered.
     */
    private val eventSubject = PublishSubject.create<DealsEvent.FilterEvent>()

    /**
     * These request codes tell the two filter results apart in onActivityResult.
     */
    private val categoryRequestCode = 1
    private val locationRequestCode = 2


    /**
     * These loggers handle the error only by logging it. Under RxJava an error ends the stream, so
     * no further states, effects or inputs are delivered after one.
     */
    object ViewStateErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "something went terribly wrong processing view state")
        }
    }

    object ViewEffectErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "something went terribly wrong processing view effects")
        }
    }

    object InputErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "error processing input ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_deals_listing)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.deals_title)

        // State is observed on the main thread because render updates views.
        disposables.add(
            viewModel.state
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::render, ViewStateErrorLogger)
        )

        disposables.addAll(
            viewModel.effects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::trigger, ViewEffectErrorLogger)
        )

        // merge subscribes to its sources in list order, and just emits synchronously, so the
        // screen-load, deals and location events reach process in that order, before any filter
        // event.
        val screenLoad: Observable<DealsEvent> = Observable.just(DealsEvent.ScreenLoadEvent)
        val loadDeals: Observable<DealsEvent> = Observable.just(DealsEvent.LoadDealsEvent)
        val loadLocation: Observable<DealsEvent> = Observable.just(DealsEvent.LoadLocationEvent)

        // The cast lets the FilterEvent subject sit in one list with the DealsEvent observables.
        eventsDisposable = Observable.merge(arrayListOf(screenLoad,loadDeals,loadLocation, eventSubject) as Iterable<Observable<out DealsEvent>>)
            .subscribe(viewModel::process, InputErrorLogger)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.deals_listing, menu)
        // onPrepareOptionsMenu reads this lateinit field, so it must be set here first.
        mSearchMenuItem = menu.findItem(R.id.search)
        return true
    }



    private fun trigger(effect: DealsViewEffects) {
    }

    private fun  render(vs: DealsViewState) {
        viewState = vs
        // The listener gets the category name before the views are updated.
        vs.category?.let {
            categoryListener?.onCategoryChanged(it.name)
        }
        requireViewById<TextView>(R.id.category).text = vs.category?.name
        requireViewById<TextView>(R.id.filter).text = vs.filter?.stateName
        requireViewById<LinearLayout>(R.id.categoryFilterLayout).setOnClickListener { openCategoryFilter() }
        requireViewById<LinearLayout>(R.id.locationFilterLayout).setOnClickListener { openLocationFilter() }
        requireViewById<TextView>(R.id.error).text = vs.error


        // There are three layouts. While loading, the progress bar, spacers and error text show
        // and the list is hidden. With a non-empty error, the spacers and error show and the list
        // is hidden. Otherwise only the list shows. The error check reads text that was set just
        // above from vs.error, and a null error gives empty text.
        if (vs.loading) {
            requireViewById<ProgressBar>(R.id.progressBarLoading).visibility = View.VISIBLE
            requireViewById<View>(R.id.viewSpacer1).visibility = View.VISIBLE
            requireViewById<View>(R.id.viewSpacer2).visibility = View.VISIBLE
            requireViewById<RecyclerView>(R.id.list).visibility = View.GONE
            requireViewById<TextView>(R.id.error).visibility = View.VISIBLE
        } else if(requireViewById<TextView>(R.id.error).text.isNotEmpty()){
            requireViewById<ProgressBar>(R.id.progressBarLoading).visibility = View.GONE
            requireViewById<View>(R.id.viewSpacer1).visibility = View.VISIBLE
            requireViewById<View>(R.id.viewSpacer2).visibility = View.VISIBLE
            requireViewById<RecyclerView>(R.id.list).visibility = View.GONE
            requireViewById<TextView>(R.id.error).visibility = View.VISIBLE
        }else{
            requireViewById<ProgressBar>(R.id.progressBarLoading).visibility = View.GONE
            requireViewById<View>(R.id.viewSpacer1).visibility = View.GONE
            requireViewById<View>(R.id.viewSpacer2).visibility = View.GONE
            requireViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
            requireViewById<TextView>(R.id.error).visibility =View.GONE
        }

        // On every render the layout manager and adapter are replaced. The new DealsAdapter is
        // built from vs.deals with this activity, which implements DealClickListener, and is then
        // given vs.sortedDeals.
        with(requireViewById<RecyclerView>(R.id.list)) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

            val spacingDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        InsetDrawable(
                            ContextCompat.getDrawable(context, R.drawable.list_divider),
                            0,
                            0,
                            0,
                            0
                        )
                    )
                }

            // The divider decoration is added only on the first render, so dividers do not
            // accumulate.
            if (itemDecorationCount == 0) {
                addItemDecoration(spacingDecoration)
            }
            adapter = DealsAdapter(this@DealsListingActivity, vs.deals)

            (adapter as DealsAdapter).let {
                it.submit(vs.sortedDeals)
            }
        }
    }

    /**
     * Opens a filter activity to choose a category
     */
    private fun openCategoryFilter() {
        // Requires a non-empty category list. When no category is selected, the category id
        // extra is left out.
        if (viewState != null && viewState!!.categories.isNotEmpty()) {
            val intent = Intent(this, FilterCategoryActivity::class.java).apply {
                // The categories are copied into an ArrayList for the extra.
                putExtra("categories", ArrayList(viewState!!.categories))
                viewState!!.category?.let { putExtra("filterCategoryId", it.id) }
            }
            startActivityForResult(intent, categoryRequestCode)
        }
    }

    /**
     * Opens a filter activity to choose a location
     */
    private fun openLocationFilter() {
        // Gated on categories, not locations. A null filter leaves the location id extra out.
        if (viewState != null && viewState!!.categories.isNotEmpty()) {
            val intent = Intent(this, FilterLocationActivity::class.java).apply {
                putExtra("locations", ArrayList(viewState!!.locations))
                viewState!!.filter?.let { putExtra("filterLocationId", it.stateId) }
            }
            startActivityForResult(intent, locationRequestCode)
        }
    }

    /**
     * Accepts the result from select category or location
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are ignored when the picker was cancelled, returned no data, or when no state
        // has been rendered yet.
        if (resultCode == Activity.RESULT_OK && data != null && viewState != null) {
            if (requestCode == categoryRequestCode) {
                // A missing extra gives 0. This event keeps the current search text and location
                // and sends currentSelectedLocation as null.
                val categoryId = data.getIntExtra("filterCategoryId", 0)
                eventSubject.onNext(
                        DealsEvent.FilterEvent(
                                categoryId = categoryId,
                                searchText = viewState!!.searchText,
                                stateId = viewState!!.filter?.stateId,
                                currentSelectedLocation = null
                        )
                )
            } else if (requestCode == locationRequestCode) {
                // A missing id gives 0, and currentSelectedLocation is null when that extra is
                // absent. The current category and search text are kept.
                val locationId = data.getIntExtra("filterLocationId", 0)
                val currentSelectedLocation = data.getParcelableExtra<ParcelableLocation>("currentSelectedLocation")
                eventSubject.onNext(
                        DealsEvent.FilterEvent(
                                categoryId = viewState!!.category?.id,
                                searchText = viewState!!.searchText,
                                stateId = locationId,
                                currentSelectedLocation = currentSelectedLocation
                        )
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This disposes the state and effects subscriptions.
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the super result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mSearchMenuItem.isEnabled = true
        val searchView = mSearchMenuItem.actionView as SearchView
        // The search view opens already expanded when the screen was started with "searchDeal" set
        // to true. This runs each time the menu is prepared, so the setting is applied again every
        // time.
        searchView.isIconified = !intent.getBooleanExtra("searchDeal", false)
        searchView.setOnQueryTextListener(this)
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchView.isFocusable = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled; searching already happens as the text
        // changes.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText == null) {
            return false
        }

        // Each text change sends a filter event right away, keeping the current category and
        // location and clearing currentSelectedLocation.
        eventSubject.onNext(
            DealsEvent.FilterEvent(
                categoryId = viewState?.category?.id,
                searchText = newText,
                stateId = viewState?.filter?.stateId,
                currentSelectedLocation = null
            )
        )

        return true
    }

    /**
     * open the deal detail
     */
    override fun onDealClick(
        dealId: Int,
        dealRedPoints: Int,
        dealFullyRedeemed: Boolean,
        dealSoldOut: Boolean,
        title: String,
        subtitle: String,
        imageUrl: String,
        transitionView: View,
        hotDealImageId: Int
    ) {
        val imageUrlString = imageUrl

        // The label is the title and subtitle joined by " - ", for example "Coffee" and "Buy 1
        // Free 1" give "Coffee - Buy 1 Free 1".
        val dealTrackableLabel = String.format("%1\$s - %2\$s", title, subtitle)

        val intent = Intent(this, DealDetailsActivity::class.java)
        intent.putExtra("dealId", dealId)
        intent.putExtra("dealRedPoints", dealRedPoints)
        intent.putExtra("title", title)
        intent.putExtra("imageUrl", imageUrlString)
        intent.putExtra("dealTrackableLabel", dealTrackableLabel)
        intent.putExtra("hotDealImageId", hotDealImageId)
        intent.putExtra("dealFullyRedeemed", dealFullyRedeemed)
        intent.putExtra("dealSoldOut", dealSoldOut)
        // These extras are read from DealsSession at the moment of the tap.
        intent.putExtra("msisdn", DealsSession.msisdn)
        intent.putExtra("accountNo", DealsSession.accountNo)

        // On Lollipop and later, transitionView is animated into the details screen under the
        // transition name "extraImage". Older versions start the screen without an animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val transitionName = "extraImage"
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionView, transitionName)
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

}
