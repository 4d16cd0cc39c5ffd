/*
 * Builds display text for and checks completeness of postpaid account addresses, and lists state
 * names for a state filter. The methods are independent and keep no state between calls.
 */
package app.util

import android.content.Context
import app.binding.adapters.StateFilterSource
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.PostpaidAccountDetail.AccountDetail.Address

class AddressFormatter {
    fun formatAddress(address: Address?): String {
        val addressBuilder = StringBuffer()
        // Each present part gets a trailing comma and space, but state, the last part, gets none.
        // For example, line1 "A", postcode "1", city "C" and an empty state give "A, 1, C, ". A
        // null address yields an empty string.
        addressBuilder.append(if (!address?.addressLine1.isNullOrEmpty()) address?.addressLine1 + ", " else "")
        addressBuilder.append(if (!address?.addressLine2.isNullOrEmpty()) address?.addressLine2 + ", " else "")
        addressBuilder.append(if (!address?.addressLine3.isNullOrEmpty()) address?.addressLine3 + ", " else "")
        addressBuilder.append(if (!address?.postcode.isNullOrEmpty()) address?.postcode + ", " else "")
        addressBuilder.append(if (!address?.city.isNullOrEmpty()) address?.city + ", " else "")
        addressBuilder.append(if (!address?.state.isNullOrEmpty()) address?.state else "")
        return addressBuilder.toString()
    }

    fun isDeliveryAddressComplete(deliveryAddress: Address): Boolean{
        return !deliveryAddress.addressLine1.isNullOrEmpty() && !deliveryAddress.postcode.isNullOrEmpty() &&
                !deliveryAddress.city.isNullOrEmpty() && !deliveryAddress.state.isNullOrEmpty()
    }

    fun getStateFilterNames(context: Context): List<String>{

        val statesList = mutableListOf<String>()

        val selectAll =  context.getString(ResourceIdsPrimary2.stateListHeader)
        statesList.add(0, selectAll)

        val states = StateFilterSource.getStates()

        for (state in states) {
            statesList.add(state.name)
        }

        return statesList

    }

}
