/*
 * Lists roaming countries below a search row at adapter position 0, with a fast scroller and a
 * thumb for jumping through the list. onViewCreated wires three things. A scroll listener keeps
 * viewModel.atTop current. The fast scroller takes its labels from getSectionLabel. The fragment
 * also registers itself as roamingNavigator so it receives onCountrySelected, focusSearch and
 * search. Search text goes to the view model, and getSectionLabel reads the filtered list back by
 * position. Selecting a country logs an analytics event and opens the country screen with its
 * code, name and display name.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.roaming

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.WhiteStatusBindingFragment
import resources.R
import app.ui.binding.FastScrollBinding
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import roaming.RoamingListener
import roaming.RoamingSearchAdapter
import roaming.RoamingViewModel
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.RoamingItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Locale

class RoamingFragment : WhiteStatusBindingFragment<FastScrollBinding, RoamingViewModel>(), RoamingListener {
    private val viewModel: RoamingViewModel by viewModel()
    override fun provideViewModel(): RoamingViewModel = viewModel

    override fun getLayoutId() = R.layout.fragment_roaming

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener updates viewModel.atTop on every scroll.
        binding.recyclerViewRoaming.addOnScrollListener(ScrollListener())
        // The fast scroller asks getSectionLabel for a label at each adapter position, including
        // the search row.
        binding.fastScrollerViewRoaming.setupWithRecyclerView(
            binding.recyclerViewRoaming,
            {
                getSectionLabel(it)
            })
        binding.thumbView.setupWithFastScroller(binding.fastScrollerViewRoaming)
        viewModel.roamingNavigator = this
    }

    /**
     * This always reports the back press as handled after navigating up.
     */
    fun handleBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Screen views are logged on every resume, so returning from a country screen counts
        // again.
        trackScreen()
    }

    private fun trackScreen() {
        // Two screen views are logged each time: a general one and one for the country list.
        AnalyticsEvents.logScreenView(
            screenName = "LanreLix"
        )
        AnalyticsEvents.logScreenView(
            screenName = "LanreLix | Roaming Country List"
        )
    }

    override fun onCountrySelected(roamingItem: RoamingItem) {
        selectCountry(roamingItem)
    }

    private fun selectCountry(item: RoamingItem) {
        AnalyticsEvents.logSelectEvent(
            eventCategory = "roaming_select_country",
            eventAction = "Roaming",
            eventActionValue = "Roaming Select Country",
            eventLabel = item.displayName ?: ""
        )
        // A null code, name or display name is passed as an empty string.
        findNavController().navigate(
            Directions.actionGlobalRoamingCountryFragment(
                item.countryCode ?: "",
                item.countryName ?: "",
                item.displayName ?: ""
            )
        )
    }

    override fun focusSearch() {
        // Scrolling to the top first lets the search row be laid out, so the search field can be bound
        // a view. If it still returns null, nothing is focused.
        binding.recyclerViewRoaming.scrollToPosition(0)
        binding.recyclerViewRoaming.adapter?.let { adapter ->
            val searchAdapter = (adapter as ConcatAdapter).adapters[0] as RoamingSearchAdapter
            searchAdapter.editText?.let {
                it.requestFocus()
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is forced open because focus alone does not raise it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }

    override fun search(text: String) {
        // The view model applies the query, and the results it filters are what getSectionLabel
        // indexes.
        viewModel.onTextChanged(text)
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                // This is true only while the search row is fully visible. Scrolling it partly off
                // screen sets it to false.
                viewModel.atTop.value = it.findFirstCompletelyVisibleItemPosition() == 0
            }
        }
    }

    private fun getSectionLabel(position: Int): FastScrollItemIndicator {
        // Position 0 is the search row, so list items are shifted by one
        if (position == 0) {
            return FastScrollItemIndicator.Text("")
        }
        // Each list position maps to the previous index, so position 3 reads filteredCountries[2].
        // A null list or an out-of-range index gives a blank label.
        return viewModel.filteredCountries.value?.getOrNull(position - 1)?.let {
            when {
                // Top-destination entries share one label, which wins over their name's first
                // letter.
                it.isTopDestination -> FastScrollItemIndicator.Text(
                    binding.recyclerViewRoaming.context.getString(R.string.top_destinations)
                )
                // The label is the first character upper-cased with the English locale, so
                // "malaysia" gives "M".
                it.displayName != null -> FastScrollItemIndicator.Text(
                    it.displayName!!.substring(
                        0, 1
                    ).uppercase(Locale.ENGLISH)
                )
                else -> FastScrollItemIndicator.Text("")
            }
        } ?: FastScrollItemIndicator.Text("")
    }
}
