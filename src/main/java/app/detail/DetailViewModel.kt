package app.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.RoamingCountry

/**
 * One row of the roaming country list: the country's name, with its initial letter as a header
 * (and a divider above it) on the first country of each letter, as RoamingCountryAdapter shows it.
 */
class DetailViewModel(roamingCountry: RoamingCountry?) : ViewModel() {

    private val country = roamingCountry?.country.orEmpty()

    private val titleVisible = roamingCountry?.showHeader == true && country.isNotEmpty()

    private val name = MutableLiveData(country.take(1).uppercase())

    private val address = MutableLiveData(country)

    private val bookmarkVisible = MutableLiveData(titleVisible)

    fun isTitleVisible(): Boolean = titleVisible

    fun getName(): MutableLiveData<String> = name

    fun getAddress(): MutableLiveData<String> = address

    fun getBookmarkVisible(): MutableLiveData<Boolean> = bookmarkVisible
}
