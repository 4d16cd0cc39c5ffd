package my.com.selmezo.deals.ui.deals

/**
 * What the deals listing sends its view model: the screen's first load, the loads of the deals and
 * of the location options, and each change of category, location or search text.
 */
sealed class DealsEvent {

    object ScreenLoadEvent : DealsEvent()

    object LoadDealsEvent : DealsEvent()

    object LoadLocationEvent : DealsEvent()

    /**
     * A null category or location keeps the one in force; currentSelectedLocation is the user's
     * position when the "near me" location is chosen.
     */
    data class FilterEvent(
        val categoryId: Int?,
        val searchText: String?,
        val stateId: Int?,
        val currentSelectedLocation: ParcelableLocation?
    ) : DealsEvent()
}
