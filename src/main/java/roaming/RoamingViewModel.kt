/*
 * Drives the roaming country screen. A prepaid or postpaid token starts the countries request, and
 * the observer builds the display list into countries: top destinations first, then every country
 * sorted, with letter headers. Text from onTextChanged is trimmed, logged and stored in
 * searchText. filterCountries then derives filteredCountries and emptyVisible from countries on a
 * background dispatcher. Filtering does nothing until countries holds a value.
 */
package roaming

import kotlinx.coroutines.Dispatchers
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.callback2.TokenPresenter
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import common.TextChangeListener
import app.binding.adapters.launchMicroserviceTokenWithTiming
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RoamingCountries
import my.com.selmezo.hotlink.model.RoamingItem

class RoamingViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), TextChangeListener {

    /**
     * This is the full display list written by onCountriesLoaded; filterCountries reads it but
     * never writes it.
     */
    val countries: MutableLiveData<List<RoamingItem>> = MutableLiveData()
    val filteredCountries: MutableLiveData<List<RoamingItem>> = MutableLiveData()
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val selectedCount: MutableLiveData<Int> = MutableLiveData(0)
    var searchText: String = ""
        private set
    val emptyVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    // Set by the screen while its first row, the search row, is fully in view.
    val atTop: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Must be assigned before navigator or the click handlers are used; otherwise the lateinit
     * access throws.
     */
    lateinit var roamingNavigator: RoamingListener

    override val navigator: RoamingListener
        get() = roamingNavigator

    override fun onPrepaidToken(token: MicroserviceToken) {
        loadCountries(token)
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        loadCountries(token)
    }

    private fun loadCountries(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            application,
            RoamingTokenUseCase(dataManager, token),
            RoamingCountriesObserver(token, selectedCount)
        )
    }

    fun onBackClick(view: View) {
        roamingNavigator.onBackPressed()
    }

    fun onSearchClick(view: View) {
        progressVisible.value = true
        roamingNavigator.focusSearch()
    }

    fun filterCountries() {
        // The filter runs on Default, so results go out with postValue, because setValue is only
        // allowed on the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val roamingItems = countries.value
                roamingItems?.let {
                    val filterCountries: MutableList<RoamingItem> = ArrayList()
                    // With an empty query the full list is shown, including top destinations, and
                    // emptyVisible is cleared.
                    val filteredRoamingItems = if (searchText.isNotEmpty()) {
                        for (roamingItem: RoamingItem in it) {
                            // Top destinations are excluded, so a matching top country is listed
                            // once, from the sorted section, and a null displayName never matches.
                            // For example, "mal" matches "Malaysia" and "Somalia" regardless of
                            // case.
                            val containsIgnoreCase =
                                !roamingItem.isTopDestination && roamingItem.displayName?.let { displayName ->
                                    displayName.contains(searchText, true)
                                } ?: false
                            if (containsIgnoreCase) {
                                filterCountries.add(roamingItem)
                            }
                        }
                        emptyVisible.postValue(filterCountries.isEmpty())
                        filterCountries
                    } else {
                        emptyVisible.postValue(false)
                        it
                    }
                    filteredCountries.postValue(filteredRoamingItems)
                }
            }
        }
    }

    override fun onTextChanged(text: String) {
        // A query of only spaces trims to empty and so shows the full list.
        searchText = text.trim().toString()
        AnalyticsEvents.logSearchEvent(
            "roaming_search_country",
            "Roaming",
            "Roaming Search Country",
            searchText
        )
        filterCountries()
    }

    inner class RoamingCountriesObserver(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<Any?>(this@RoamingViewModel, token, loading) {

        override fun onSuccess(data: Any?) {
            // The cast throws ClassCastException if data is not RoamingCountries.
            onCountriesLoaded(data as RoamingCountries)
        }

        // Top destinations come first, followed by all countries sorted by name with letter headers
        fun onCountriesLoaded(data: RoamingCountries) {
            val displayRoamingItems: ArrayList<RoamingItem> = ArrayList()
            for (code: String in data.topCountries) {
                // Codes with no matching country are skipped. Each match is copied, so flagging it
                // leaves the same country in the sorted section unflagged.
                data.countries.find { it.countryCode == code }?.let {
                    val roamingItem = it.copy(isTopDestination = true)
                    displayRoamingItems.add(roamingItem)
                }
            }
            // Only the first top destination carries the section flag; with no matches, nothing is
            // flagged.
            displayRoamingItems.firstOrNull()?.showTopDestinations = true

            val sortedCountries: List<RoamingItem> =
                data.countries.sortedBy { it.displayName?.uppercase(Locale.ENGLISH) }
            var header = ""
            for (item: RoamingItem in sortedCountries) {
                val newHeader: String =
                    if (item.displayName != null) item.displayName?.substring(0, 1) ?: "" else ""
                // A header goes only on the first item of each new initial, compared
                // case-insensitively. For Albania, Algeria and Bahrain, Albania gets "A" and
                // Bahrain gets "B". Null-named items never get a header, because their empty
                // initial equals the starting value.
                if (!newHeader.equals(header, true)) {
                    item.alphabetHeader = newHeader
                }
                header = newHeader
            }
            displayRoamingItems.addAll(sortedCountries)
            this@RoamingViewModel.countries.value = displayRoamingItems
            filterCountries()
        }
    }
}
