package addon

import my.com.selmezo.hotlink.model.AddOnItem

/**
 * Receives the add-on picked in the add-on list.
 */
interface AddOnActions {
    fun onAddOnSelected(selectedAddOn: AddOnItem)
}
