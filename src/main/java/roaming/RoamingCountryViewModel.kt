package roaming

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import java.util.Locale
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RoamingCountries
import my.com.selmezo.hotlink.model.RoamingCountry

/**
 * The roaming country list with its search row: every country by name, sorted, each first
 * country of a letter with that letter as its header. The search keeps the countries whose name
 * contains the typed text.
 */
class RoamingCountryViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private lateinit var screenNavigator: AcquisitionNavigator

    /**
     * Must be set before a token arrives.
     */
    override val navigator: AcquisitionNavigator
        get() = screenNavigator

    /** True while the first row (the search row) is on screen. */
    val atTopState = MutableLiveData(true)
    val titleVisibility = MutableLiveData(true)
    val subtitleVisibility = MutableLiveData(true)

    /** The countries shown, after the search. */
    val roamingCountryList = MutableLiveData<List<RoamingCountry>>()
    val loading = MutableLiveData(0)

    private var countryNames: List<String> = emptyList()
    private var searchText = ""

    fun <N> setNavigator(navigator: N) where N : RoamingCountryNavigator, N : AcquisitionNavigator {
        screenNavigator = navigator
    }

    override fun onPrepaidToken(token: MicroserviceToken) = loadCountries(token)

    override fun onPostpaidToken(token: MicroserviceToken) = loadCountries(token)

    private fun loadCountries(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            application,
            RoamingTokenUseCase(dataManager, token),
            CountriesCallback(token)
        )
    }

    fun onSearchTextChanged(text: String) {
        searchText = text
        showCountries()
    }

    private fun showCountries() {
        val names = countryNames.filter { it.contains(searchText.trim(), ignoreCase = true) }
        var header = ""
        roamingCountryList.value = names.map { name ->
            val letter = name.take(1)
            // Only the first country of each letter shows it, compared ignoring case.
            val showHeader = !letter.equals(header, true)
            header = letter
            RoamingCountry(name, showHeader)
        }
    }

    inner class CountriesCallback(token: MicroserviceToken) :
        TokenPresenter<Any?>(this@RoamingCountryViewModel, token, loading) {

        override fun onSuccess(model: Any?) {
            val data = model as RoamingCountries
            // Countries without a name cannot be listed or searched.
            countryNames = data.countries.mapNotNull { it.displayName }
                .sortedBy { it.uppercase(Locale.ENGLISH) }
            showCountries()
        }
    }
}
