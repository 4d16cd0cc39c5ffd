/*
 * Shows a searchable list of roaming countries in a RecyclerView whose first row is a search field
 * and whose remaining rows come from the view model's country list. The fragment observes that
 * list and swaps the country adapter each time it changes. A fast scroller labels rows with each
 * country's first letter, and a scroll listener reports to the view model whether the list is at
 * the top. It registers itself as the navigator, so the view model can ask it to focus the search
 * field, and it forwards search text back to the view model.
 */
package my.com.selmezo.maxishotlinkui.ui.home.internet.postpaidinternet.roamingcountry

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.WhiteStatusBindingFragment
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import app.ui.binding.FastScrollerBinding
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import roaming.RoamingCountryFragmentArgs
import roaming.RoamingCountryAdapter
import roaming.RoamingCountryNavigator
import roaming.RoamingCountrySearchAdapter
import roaming.RoamingCountryViewModel
import java.util.Locale

class RoamingCountryFragment : WhiteStatusBindingFragment<FastScrollerBinding, RoamingCountryViewModel>(),
    RoamingCountryNavigator {

    val roamingViewModel: RoamingCountryViewModel by viewModel()

    val args: RoamingCountryFragmentArgs by navArgs()

    override fun provideViewModel(): RoamingCountryViewModel = roamingViewModel

    override fun getLayoutId(): Int = R.layout.fragment_roaming_country

    /**
     * Keeps the view model's at-top flag in step with the list, so it reflects whether the search
     * row is the first visible item.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                // True only when position 0, the search row, is the first visible item; any scroll
                // that hides it sets false.
                roamingViewModel.atTopState.value = layoutManager.findFirstVisibleItemPosition() == 0
            }
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewRoaming.addOnScrollListener(ScrollListener())
        // The search row comes first; the countries after it are replaced on every new list.
        val countriesAdapter = ConcatAdapter(RoamingCountrySearchAdapter("", this))
        binding.recyclerViewRoaming.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewRoaming.adapter = countriesAdapter
        // drop(1) removes every country adapter but keeps the search adapter at index 0, which
        // focusSearchInput relies on when it casts the first adapter.
        roamingViewModel.roamingCountryList.observe(viewLifecycleOwner) { countries ->
            countriesAdapter.adapters.drop(1).forEach { countriesAdapter.removeAdapter(it) }
            countriesAdapter.addAdapter(RoamingCountryAdapter(countries))
        }

        // The navigation arguments are copied into the view model each time the view is created,
        // which drives the title and subtitle visibility.
        roamingViewModel.titleVisibility.value = args.titleVisibility
        roamingViewModel.subtitleVisibility.value = args.subtitleVisibility

        binding.fastScrollerViewRoaming.setupWithRecyclerView(
            binding.recyclerViewRoaming,
            { index ->
                if (index == 0) {
                    // The search row has no letter, so the scroller shows an empty label for it.
                    FastScrollItemIndicator.Text("")
                } else {
                    // Position 0 is the search row, so countries start at index 1
                    val country = roamingViewModel.roamingCountryList.value?.get(index - 1)
                    if (country != null) {
                        // Uses the first character of the country name, uppercased with the
                        // English locale; for example "malaysia" gives "M".
                        FastScrollItemIndicator.Text(country.country.substring(0, 1).uppercase(Locale.ENGLISH))
                    } else {
                        FastScrollItemIndicator.Text("")
                    }
                }
            },
        )

        binding.thumbView.setupWithFastScroller(binding.fastScrollerViewRoaming)

        // The navigator is set after the list, adapters and scroller are ready, so view model
        // callbacks find the bindings in place.
        roamingViewModel.setNavigator(this)
    }

    override fun focusSearchInput() {
        // Scrolls back to the search row first, so it is on screen before its search view is
        // looked up.
        binding.recyclerViewRoaming.scrollToPosition(0)

        // The search field sits in the first adapter of the concatenated list
        val adapter = binding.recyclerViewRoaming.adapter ?: return
        val searchAdapter = (adapter as ConcatAdapter).adapters.first() as RoamingCountrySearchAdapter
        val searchView = searchAdapter.searchView() ?: return

        searchView.requestFocus()
        val imm : InputMethodManager =searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks the input method to show the keyboard for the field that has just taken focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun isBottomBarVisible(): Boolean = false

    /**
     * Navigates up and returns true to report that the event was handled.
     */
    fun onNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The view model handles filtering, and any new list it publishes reaches the observer in
     * onViewCreated.
     */
    override fun onSearchTextChanged(text: String) {
        roamingViewModel.onSearchTextChanged(text)
    }
}
