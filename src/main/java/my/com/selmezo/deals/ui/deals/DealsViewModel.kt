/*
 * Keeps the listing's state in a BehaviorSubject and its one-off effects in a PublishSubject. The
 * screen drives it by sending DealsEvents to process. LoadDealsEvent fetches the catalogue on the
 * io scheduler, stores it in catalogue and publishes a filtered state on the main thread.
 * FilterEvent and LoadLocationEvent rebuild a state from the current one. Every list of deals is
 * computed by filtered from the stored catalogue, so filters chosen before the load finishes are
 * applied once it arrives. The nearMe field keeps the user's position between events.
 */
package my.com.selmezo.deals.ui.deals

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import deals.lib.core.data.DealsService
import deals.sdk.core.base.model.LocationOption
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.Deals
import my.com.selmezo.deals.data.model.DealsLocationFilter
import my.com.selmezo.deals.ui.deals.feature.DealsFeature
import my.com.selmezo.deals.ui.deals.feature.FeatureAnalytics
import timber.log.Timber

/**
 * The deals listing's view model: loads the deals catalogue for the session's rate plan and
 * filters it by category, location ("near me" sorts by distance) and search text.
 */
class DealsViewModel(
    application: Application,
    private val service: DealsService
) : AndroidViewModel(application) {

    // Replays the latest state, so a screen that subscribes late still renders it.
    private val stateSubject = BehaviorSubject.createDefault(DealsViewState())
    /**
     * A PublishSubject does not replay, so a LoadFailed sent while no screen is subscribed is
     * lost.
     */
    private val effectSubject = PublishSubject.create<DealsViewEffects>()
    /**
     * Holds the catalogue request, so onCleared disposes a load that is still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays null until a load succeeds. Until then filtered yields empty deal lists and
     * locationOptions yields only the two fixed options.
     */
    private var catalogue: Deals? = null
    // The user's position, once the "near me" location has been chosen.
    private var nearMe: Location? = null

    /**
     * Exposed as an Observable, so screens can read states but not push them.
     */
    val state: Observable<DealsViewState>
        get() = stateSubject

    val effects: Observable<DealsViewEffects>
        get() = effectSubject

    /** The deals feature's analytics, with the listing's calls (logDealClick). */
    val analytics: FeatureAnalytics
        get() = FeatureAnalytics(DealsFeature.analytics)

    /**
     * Every branch except ScreenLoadEvent publishes a new state, built from current().
     */
    fun process(event: DealsEvent) {
        when (event) {
            // Until a host sets DealsFeature.analytics, this call only writes to the debug log.
            DealsEvent.ScreenLoadEvent -> DealsFeature.analytics.trackScreen("Deals")
            DealsEvent.LoadDealsEvent -> loadDeals()
            DealsEvent.LoadLocationEvent -> {
                val vs = current()
                // Location options are rebuilt from the catalogue. A location already in force is
                // kept, and otherwise all locations is selected.
                publish(vs.copy(locations = locationOptions(), filter = vs.filter ?: allLocations()))
            }
            is DealsEvent.FilterEvent -> {
                val vs = current()
                // A FilterEvent without a location keeps the last known position.
                event.currentSelectedLocation?.let { nearMe = it.toLocation() }
                // An id that is null or matches no known category or location keeps the current
                // one. searchText is always replaced, so a null text clears the search. For
                // example, FilterEvent(null, "kfc", null, null) keeps the category and location
                // and searches for "kfc".
                publish(
                    filtered(
                        vs.copy(
                            category = vs.categories.firstOrNull { it.id == event.categoryId } ?: vs.category,
                            filter = vs.locations.firstOrNull { it.stateId == event.stateId } ?: vs.filter,
                            searchText = event.searchText
                        )
                    )
                )
            }
        }
    }

    private fun loadDeals() {
        // The previous error is cleared while loading.
        publish(current().copy(loading = true, error = null))
        disposables.add(
            service.deals(DealsSession.languageId, DealsSession.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deals ->
                    catalogue = deals
                    // The state is read when the result arrives, so filters changed during the
                    // load are kept.
                    val vs = current()
                    publish(
                        filtered(
                            vs.copy(
                                loading = false,
                                categories = deals.categories,
                                // The first category is in force until the user picks another.
                                category = vs.category ?: deals.categories.firstOrNull(),
                                locations = locationOptions(),
                                filter = vs.filter ?: allLocations()
                            )
                        )
                    )
                }, { e ->
                    Timber.e(e, "loading the deals failed")
                    // A failure is shown both as the state's error and as a LoadFailed effect. The
                    // catalogue from any earlier load stays in place.
                    val message = getApplication<Application>().getString(R.string.error_general_error)
                    publish(current().copy(loading = false, error = message))
                    effectSubject.onNext(DealsViewEffects.LoadFailed(message))
                })
        )
    }

    /**
     * The deals of the catalogue that pass the state's category, location and search text.
     */
    private fun filtered(vs: DealsViewState): DealsViewState {
        // Only the deals available for the session's rate plan are considered.
        val available = catalogue?.getAvailableDeals(DealsSession.ratePlanId) ?: emptyList()
        // The search text is trimmed, so blank text does not filter at all.
        val text = vs.searchText?.trim().orEmpty()
        val stateId = vs.filter?.stateId ?: LocationOption.defaultLocationId()
        // All locations and near me both skip the state test; near me only changes the order.
        val anyState = stateId == LocationOption.defaultLocationId() || stateId == LocationOption.currentLocationId()
        // A deal must pass all three tests. Text is matched case-insensitively against the name,
        // the description and each keyword, so "Pizza" matches a description containing "pizza".
        val deals = available.filter { deal ->
            (vs.category == null || deal.categories.contains(vs.category.id)) &&
                (anyState || deal.locations.any { it.stateId == stateId }) &&
                (text.isEmpty() || deal.name.contains(text, true) || deal.about.contains(text, true) ||
                    deal.keywords.any { it.contains(text, true) })
        }
        // A local copy, so the null check holds in the sort below.
        val here = nearMe
        // If near me is chosen but no position is known, the usual order is used.
        val sorted = if (stateId == LocationOption.currentLocationId() && here != null) {
            // Each deal is shown with its outlet nearest to the user, nearest deal first.
            deals.onEach { deal -> deal.nearMeLocation = deal.locations.minByOrNull { distance(here, it.latitude, it.longitude) } }
                .sortedBy { deal -> deal.nearMeLocation?.let { distance(here, it.latitude, it.longitude) } ?: Float.MAX_VALUE }
        } else {
            // Deals are ordered by their sort order, with ties going to the newer deal first.
            deals.sortedWith(Deals.DealsTieBreakComparator(Deals.DealsOrderComparator<Deals.Deal>()))
        }
        // deals keeps the catalogue order, and sortedDeals holds the order shown.
        return vs.copy(deals = deals, sortedDeals = sorted)
    }

    /**
     * All locations, near me, then each state that has an outlet of a deal, by name.
     */
    private fun locationOptions(): List<DealsLocationFilter> {
        // Options are taken from every deal in the catalogue, not only those for the rate plan.
        // Only the first outlet of each stateId is kept, and the states are sorted by name.
        val states = catalogue?.deals.orEmpty()
            .flatMap { it.locations }
            .distinctBy { it.stateId }
            .sortedBy { it.stateName }
            .map { DealsLocationFilter(it.stateId, it.stateName) }
        val nearMeOption = DealsLocationFilter(
            LocationOption.currentLocationId(),
            getApplication<Application>().getString(R.string.deals_filter_near_me)
        )
        // All locations comes first and near me second, followed by the states.
        return listOf(allLocations(), nearMeOption) + states
    }

    private fun allLocations() = DealsLocationFilter(
        LocationOption.defaultLocationId(),
        getApplication<Application>().getString(R.string.deals_filter_all_locations)
    )

    /**
     * Location.distanceBetween writes the distance in metres into result[0].
     */
    private fun distance(from: Location, latitude: Double, longitude: Double): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, latitude, longitude, result)
        return result[0]
    }

    /**
     * The subject starts with a default state, so the fallback only guards its nullable type.
     */
    private fun current(): DealsViewState = stateSubject.value ?: DealsViewState()

    private fun publish(vs: DealsViewState) {
        stateSubject.onNext(vs)
    }

    override fun onCleared() {
        // Disposes any catalogue request still running, so its callbacks never publish after the
        // view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
