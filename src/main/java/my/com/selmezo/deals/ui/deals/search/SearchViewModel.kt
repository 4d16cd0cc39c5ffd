/*
 * Searches a catalogue that is loaded once and kept in catalogue. process saves each event as
 * lastEvent. If the catalogue is present it emits the result at once; otherwise it starts a load.
 * The loading flag allows only one request at a time, and when the catalogue arrives only the
 * latest event is searched. A failed load emits an error state and leaves catalogue null, so the
 * next event tries again.
 */
package my.com.selmezo.deals.ui.deals.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import deals.lib.core.data.DealsService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.Deals
import my.com.selmezo.deals.ui.deals.DealsTracker
import my.com.selmezo.deals.ui.deals.feature.DealsFeature
import timber.log.Timber

/**
 * The search screen's view model: searches the deals catalogue (loaded once) by name, description
 * and keywords; an empty query shows the deals of the screen's category.
 */
class SearchViewModel(
    application: Application,
    private val service: DealsService
) : AndroidViewModel(application) {

    private val stateSubject = BehaviorSubject.createDefault(SearchViewState())
    private val disposables = CompositeDisposable()

    private var catalogue: Deals? = null
    /**
     * True while a request is running, and reset by doFinally on success or failure.
     */
    private var loading = false
    // The latest search, run again once the catalogue has arrived.
    private var lastEvent: SearchEvent? = null

    fun states(): Observable<SearchViewState> = stateSubject

    fun tracker(): DealsTracker = DealsTracker(DealsFeature.analytics)

    fun process(event: SearchEvent) {
        if (event is SearchEvent.ScreenLoad) {
            // Only the first search records a screen view.
            tracker().track("Deals - Search")
        }
        // lastEvent is saved before load starts, so the result answers the newest query rather
        // than the one that started the request.
        lastEvent = event
        val deals = catalogue
        if (deals != null) {
            stateSubject.onNext(SearchViewState(deals = search(deals, event)))
        } else {
            load()
        }
    }

    private fun load() {
        if (loading) {
            return
        }
        loading = true
        // The loading state replaces any earlier results or error.
        stateSubject.onNext(SearchViewState(loading = true))
        disposables.add(
            service.deals(DealsSession.languageId, DealsSession.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribe({ deals ->
                    catalogue = deals
                    // By this point lastEvent has been set by process, so the empty fallback only
                    // covers its nullable type.
                    stateSubject.onNext(SearchViewState(deals = lastEvent?.let { search(deals, it) } ?: emptyList()))
                }, { e ->
                    Timber.e(e, "loading the deals to search failed")
                    stateSubject.onNext(
                        SearchViewState(error = getApplication<Application>().getString(R.string.error_general_error))
                    )
                })
        )
    }

    /**
     * Only deals available for the session's rate plan are searched.
     */
    private fun search(deals: Deals, event: SearchEvent): List<Deals.Deal> {
        val available = deals.getAvailableDeals(DealsSession.ratePlanId)
        val (categoryId, text) = when (event) {
            is SearchEvent.ScreenLoad -> event.categoryId to ""
            is SearchEvent.Query -> event.categoryId to event.text.trim()
        }
        // Text that is empty after trimming shows the deals of the category. For example, Query(3,
        // "  ") lists the deals in category 3.
        if (text.isEmpty()) {
            return available.filter { it.categories.contains(categoryId) }
        }
        // A non-empty text ignores the category and matches the name, the description or any
        // keyword, case-insensitively.
        return available.filter { deal ->
            deal.name.contains(text, true) || deal.about.contains(text, true) ||
                deal.keywords.any { it.contains(text, true) }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
