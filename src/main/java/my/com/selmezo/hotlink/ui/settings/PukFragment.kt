package my.com.selmezo.hotlink.ui.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.Colors
import app.Ids
import app.Layouts
import databinding.FragmentPukBinding
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import puk.PukNavigator
import puk.PukViewModel
import app.binding.adapters.StatusBarHelper
import util.UrlHandler

class PukFragment : BaseFragment<FragmentPukBinding, PukViewModel>(),
    PukNavigator {

    val viewModel: PukViewModel by viewModel()

    override fun obtainViewModel(): PukViewModel = viewModel

    override val layoutId: Int
        get() = Layouts.fragment_puk

    override val isBottomNavHidden: Boolean
        get() = false

    override fun getFragment(): PukFragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before load so the view model can call back into this fragment.
        viewModel.setNavigator(this)
        // The cast throws if arguments are missing, since the safe call yields null and null
        // cannot be cast to PukFragmentArgs.
        val args = arguments?.let { PukFragmentArgs.fromBundle(it) } as PukFragmentArgs
        activity?.window?.let {
            StatusBarHelper().setStatusBarColor(Colors.status_bar, it, false)
        }
        // Loads after the navigator is set, so callbacks fired during loading reach this fragment.
        viewModel.load(args.msisdn)
    }

    override fun navigateToUrl2(urlModel: UrlModel) {
        activity?.let {
            UrlHandler.openUrl(it, urlModel, findNavController())
        }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Tracks the event before navigating, so it is recorded even if navigation throws.
     */
    override fun onUpgradeClicked() {
        viewModel.trackEvent("Upgrade Rate Plan", "Rate Plan")
        findNavController().navigate(Ids.upgrade_rate_plan)
    }

    /**
     * Overrides the base without calling it, so dialog positives here never open the store.
     */
    override fun onDialogPositive(dialogTag: String) {

    }

    /**
     * Overrides the base cancel handler with nothing; the base handler is also a no-op.
     */
    override fun onDialogCancel(dialogTag: String) {

    }
}
