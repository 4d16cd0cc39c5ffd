/*
 * Shows the tutorial's re-entry points as a list and sends the user to the section they pick.
 * onViewCreated registers this fragment as the view model's ReentryPointNavigator and rebuilds the
 * list adapter each time entryPoints emits. onSectionSelected is the navigator callback: it logs a
 * select event, then picks one of four routes by entry point. The routes either navigate directly,
 * set an in-memory flag before navigating, or save a serialized HomeArgumentsModel to preferences
 * and open the lottie screen.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.njjreentry

import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.base.BaseViewModel
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.reentry.ReentryPointNavigator
import app.reentry.ReentryPointsViewModel
import resources.R
import app.ui.binding.ImageButtonBinding
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.HomeArgumentsModel
import my.com.selmezo.hotlink.model.NjjReentryPointItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.setNjjReentryAdapter
import android.os.Bundle
import android.view.View

class NjjReentryPointFragment: BaseFragment<ImageButtonBinding, ReentryPointsViewModel>(), ReentryPointNavigator {
    private val viewModel: ReentryPointsViewModel by viewModel()
    override fun provideViewModel(): BaseViewModel = viewModel

    override fun getLayoutId() = R.layout.fragment_njj_reentry_point

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set before the list is observed, so a card selected as soon as it is
        // bound already has a target.
        viewModel.setNavigator(this)
        // The entry points the stored tutorial setting enables, one card each.
        viewModel.entryPoints.observe(viewLifecycleOwner) { setNjjReentryAdapter(view.requireViewById<RecyclerView>(R.id.entryPointList), it, viewModel) }
    }


    override fun onSectionSelected(njjReentryPointItem: NjjReentryPointItem) {
        AnalyticsEvents.logSelectEvent(
            eventCategory = "njj_tab",
            eventAction = "NJJ",
            eventActionValue = "Select Section",
            eventLabel = njjReentryPointItem.eventLabel,
            details = "Hotlink App Tutorial"
        )
        // The log call runs first, so every selection is recorded whichever route follows.
        when (njjReentryPointItem.entryPoint) {
            NjjReentryPointItem.NjjEntryPoint.LANRELIX -> {
                // Popping up to and including lanreLixFragment keeps only one copy of it on the
                // back stack.
                findNavController().navigate(
                    Directions.actionGlobalLanreLixFragment(isReentry = true),
                    NavOptions.Builder().setPopUpTo(R.id.lanreLixFragment, true).build()
                )
            }
            NjjReentryPointItem.NjjEntryPoint.INTERNET -> {
                // The flag goes into MemoryStore before navigating, so it is already set when the
                // destination starts.
                MemoryStore.put("relaunchInternetNjj", true)
                findNavController().navigate(R.id.relaunchInternet)
            }
            NjjReentryPointItem.NjjEntryPoint.REWARDS -> {
                MemoryStore.put("relaunchRewardsNjj", true)
                findNavController().navigate(R.id.relaunchRewardsHome)
            }
            else -> {
                // If the fragment has no context, for example after it is detached, nothing is
                // saved and no navigation happens.
                context?.let {
                    val homeArgument = HomeArgumentsModel(njjReentryPoint = njjReentryPointItem.entryPoint)
                    // The chosen entry point reaches the next screen as JSON stored under
                    // "homeArgument", not as a navigation argument.
                    PreferenceStore.putString(it, "homeArgument", Json.encodeToString(homeArgument))
                    // Popping up to and including lottieFragment leaves only one copy of it on the
                    // back stack.
                    findNavController().navigate(Directions.actionGlobalLottieFragment(), NavOptions.Builder().setPopUpTo(R.id.lottieFragment, true).build())
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back returns to the previous destination on the navigation stack.
        findNavController().navigateUp()
    }

}
