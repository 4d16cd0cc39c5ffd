package app.address

import android.app.Application
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.elritix.SessionAware
import app.util.AddressFormatter
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail

/**
 * Backs the editable delivery address form. accountDetailAddress is rebuilt from the field values
 * each time a state is picked.
 */
class DeliveryAddressViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : BaseViewModel(context, dataManager), SessionAware {

    // Navigator
    lateinit var so1DeliveryAddressNavigator: DeliveryAddressNavigator

    // Variables
    lateinit var accountDetailAddress: PostpaidAccountDetail.AccountDetail.Address

    // Live data
    val addressLine1 = MutableLiveData("")
    val addressLine2 = MutableLiveData("")
    val addressLine3 = MutableLiveData("")
    val postcode = MutableLiveData("")
    val city = MutableLiveData("")
    val state = MutableLiveData("")

    val states = mutableListOf<String>()

    // Position of the selected state in the state list
    val stateSummary = MutableLiveData(0)

    override fun onPostpaidToken(token: MicroserviceToken) {
        // NO-OP
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        // NO-OP
    }

    override fun getNavigator(): DeliveryAddressNavigator? {
        return so1DeliveryAddressNavigator
    }

    fun onBackClick(view: View) {
        so1DeliveryAddressNavigator.back()
    }

    fun onNextClick(view: View) {
        so1DeliveryAddressNavigator.next()
    }

    /**
     * Position 0 of the state spinner counts as no selection and stores an empty state. Any other
     * position stores the item's text, then the address is rebuilt.
     */
    fun onStateSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        state.value = if (position == 0) {
            ""
        } else {
            parent.getItemAtPosition(position).toString()
        }
        updateValidation()
    }

    fun populateAddress(
        address: PostpaidAccountDetail.AccountDetail.Address?
    ) {
        // The state list is filled before indexOf below, so the saved state can be matched to a
        // spinner position.
        states.addAll(AddressFormatter().getStateFilterNames(application))
        // With a null address the fields keep their empty defaults and accountDetailAddress stays
        // unset. Reading it before updateValidation runs throws
        // UninitializedPropertyAccessException.
        if (address != null) {
            accountDetailAddress = address
            addressLine1.value = address.addressLine1
            addressLine2.value = address.addressLine2
            addressLine3.value = address.addressLine3
            postcode.value = address.postcode
            city.value = address.city
            state.value = address.state
            // indexOf gives -1 when the saved state is not one of the listed names.
            stateSummary.value = states.indexOf(state.value)
        }
    }

    override fun updateValidation() {
        accountDetailAddress = PostpaidAccountDetail.AccountDetail.Address(
            addressLine1.value,
            addressLine2.value,
            addressLine3.value,
            postcode.value,
            city.value,
            state.value
        )
    }
}
