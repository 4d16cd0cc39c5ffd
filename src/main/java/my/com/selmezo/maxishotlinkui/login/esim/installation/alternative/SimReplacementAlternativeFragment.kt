/*
 * Shows the manual eSIM installation screen, with an expandable details section, and reports it to
 * analytics. The Koin-provided ESimDetailViewModel gets this fragment as its navigator, so calls
 * it makes through SimReplacementListener come back here to open links, go to the next step or
 * retry. Once the view exists, each eSimInfo emission logs a screen view, and tapping the card
 * shows or hides the details.
 */
package my.com.selmezo.maxishotlinkui.login.esim.installation.alternative

import my.com.selmezo.hotlink.R
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import app.base.LightStatusBarBaseFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.openExternalUrl
import app.resources2.ResourceIds
import app.ui.binding.DetailBinding2
import app.util.warmUpCache
import androidx.navigation.fragment.findNavController
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.navigateToDestination
import esim.buildFirebaseESimType
import esim2.ESimDetailViewModel
import esim2.SimReplacementListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimReplacementAlternativeFragment : LightStatusBarBaseFragment<DetailBinding2, ESimDetailViewModel>(),
    SimReplacementListener {

    /**
     * Created lazily by Koin and handed to the base class through provideViewModel, so both use
     * one instance.
     */
    private val viewModel by viewModel<ESimDetailViewModel>()

    private val resendEmailTag = "resendEmail"

    override fun getLayoutId(): Int {
        return R.layout.fragment_sim_replacement_alternative
    }

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun provideViewModel(): ESimDetailViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // Bound to viewLifecycleOwner, so events are logged only while the view exists, once per
        // emission.
        viewModel.eSimInfo.observe(viewLifecycleOwner) { trackSimInfo(it) }
        binding.layoutSecond.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.cardContainer.setOnClickListener { toggleDetails(it) }
    }

    private fun trackSimInfo(info: SimInfo) {
        // A SimInfo where isP2E() is true is logged as a conversion; any other as a transfer.
        val name =
            if (info.isP2E()) "Convert eSIM | Manual Installation" else "Transfer eSIM | Manual Installation"
        AnalyticsEvents.logScreenView(name, buildFirebaseESimType(info, viewModel.token.value))
    }

    private fun toggleDetails(view: View) {
        binding.layoutFourth.visibility =
            if (binding.layoutFourth.visibility == View.GONE) View.VISIBLE else View.GONE
        // Reads the visibility just set, so collapsing gives 180 degrees and expanding gives 0.
        binding.imageSecond.rotation =
            if (binding.layoutFourth.visibility == View.GONE) 180f else 0f
    }

    override fun openLink(linkValue: String) {
        openExternalUrl(context, linkValue)
    }

    override fun navigateToNext() {
        findNavController().navigateToDestination(ResourceIds.nextStepDestination)
    }

    override fun onRetryClicked() {
        // Copies context into a local so the null check holds for both calls; when detached,
        // nothing happens.
        val context = context
        if (context != null) {
            warmUpCache(context)
            findNavController().navigateToDestination(ResourceIds.retryDestination)
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            resendEmailTag -> {

            }
        }
    }
}
