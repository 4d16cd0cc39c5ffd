package my.com.selmezo.deals.ui.deals.search

import androidx.activity.ComponentActivity
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Hands each search of the screen to the screen's view model (the one Koin keeps for it).
 */
class SearchResultConsumer(private val activity: ComponentActivity) : Consumer<SearchEvent> {

    override fun accept(event: SearchEvent) {
        activity.getViewModel<SearchViewModel>().process(event)
    }
}
