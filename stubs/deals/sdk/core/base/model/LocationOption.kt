// Stand-in for the deals SDK's LocationOption (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base.model

/**
 * The reserved ids of the location filter next to the state ids: the default option (all
 * locations, the id a caller reads when no location comes back) and the user's current location.
 */
class LocationOption {

    companion object {

        private const val DEFAULT_LOCATION_ID = 0

        // State ids are never negative, so this cannot clash with a state.
        private const val CURRENT_LOCATION_ID = -1

        @JvmStatic
        fun defaultLocationId(): Int = DEFAULT_LOCATION_ID

        @JvmStatic
        fun currentLocationId(): Int = CURRENT_LOCATION_ID
    }
}
