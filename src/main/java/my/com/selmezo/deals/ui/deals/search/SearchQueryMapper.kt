package my.com.selmezo.deals.ui.deals.search

import android.app.Activity
import io.reactivex.functions.Function

/**
 * Turns the text typed in the search field into a query in the category the screen was opened for.
 */
class SearchQueryMapper(private val activity: Activity) : Function<CharSequence, SearchEvent> {

    override fun apply(text: CharSequence): SearchEvent =
        SearchEvent.Query(activity.intent.getIntExtra("categoryId", 0), text.toString())
}
