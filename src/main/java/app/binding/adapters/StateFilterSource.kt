package app.binding.adapters

import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.StateFilter

/**
 * The states the rewards can be filtered by: every state that has an outlet of a loaded deal,
 * sorted by name. A dialog position indexes this list, so it changes only when the deals are
 * loaded again.
 */
object StateFilterSource {
    private var states: List<StateFilter> = emptyList()

    fun setDeals(deals: List<Deals.Deal>) {
        states = deals.flatMap { it.locations.orEmpty() }
            .map { StateFilter(it.stateId, it.stateName) }
            .distinctBy { it.stateId }
            .sortedBy { it.name }
    }

    fun getStates(): List<StateFilter> = states
}
