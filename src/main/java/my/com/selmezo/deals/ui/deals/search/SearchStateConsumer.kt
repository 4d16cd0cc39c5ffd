/*
 * Hands each search state's deals to the DealsAdapter of the screen's list.
 */
package my.com.selmezo.deals.ui.deals.search

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import my.com.selmezo.deals.R
import my.com.selmezo.deals.ui.deals.DealsAdapter

/**
 * Shows the deals found in the search screen's list.
 */
class SearchStateConsumer(private val activity: Activity) : Consumer<SearchViewState> {

    override fun accept(state: SearchViewState) {
        // This throws if the layout has no R.id.list. If the list's adapter is not a DealsAdapter,
        // nothing is shown.
        val list = activity.requireViewById<RecyclerView>(R.id.list)
        (list.adapter as? DealsAdapter)?.submit(state.deals)
    }
}
