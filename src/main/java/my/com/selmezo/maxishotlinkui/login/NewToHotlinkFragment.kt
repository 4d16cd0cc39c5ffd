/*
 * Shows a list screen bound to QuickLinkViewModel and serves as its AccountView navigator. The
 * view model loads quick links when the view is created, and again when a specific preference key
 * changes. It calls back here to open links, go back, show the SIM acquisition screen, or show an
 * eSIM alert. The error, API-violation and dialog-result callbacks are all no-ops, so those events
 * produce no UI or follow-up on this screen.
 */
package my.com.selmezo.maxishotlinkui.login

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base.inflateErrorView
import app.base.StatusBarFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.StatusBarHelper
import app.binding.adapters.animateProperty
import app.binding.adapters.fadeIn
import app.binding.adapters.handleUrl
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.preferences.PreferenceListener
import app.resources2.ColorRes
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.resources2.TransitionResources
import app.ui.binding.RecyclerScreenBinding
import login.AccountView
import login.QuickLinkViewModel
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.ESimAlertDialogModel
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewToHotlinkFragment :
    StatusBarFragment(),
    AccountView,
    PreferenceListener,
    DialogListener {

    /**
     * Set after the first successful inflate and never reset, so the entry animations play only
     * for this instance's first view.
     */
    private var viewInitialized = false
    /**
     * Must be assigned before setupTransitionViews runs, because that method reads this field
     * rather than taking a parameter.
     */
    private var binding: RecyclerScreenBinding? = null
    private val viewModel: QuickLinkViewModel by viewModel()
    /**
     * Passed to the eSIM alert, but every dialog callback here is empty, so the tag triggers no
     * result handling.
     */
    private val eSimProgressDialogTag = "dialogESimProgress"
    private val dialogHelper = DialogLauncher(this)
    /**
     * Start and end TRANSLATION_Y values for the header's entry animation.
     */
    private val animateFromY = 700f
    private val animateToY = 200f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If anything in the setup throws, an error view replaces the layout and viewInitialized
        // stays false.
        return try {
            val dataBinding = RecyclerScreenBinding.inflate(inflater)
            binding = dataBinding
            dataBinding.lifecycleOwner = viewLifecycleOwner
            dataBinding.setViewModel(viewModel)

            // The navigator is registered before loadQuickLinks, so callbacks made during loading
            // reach this fragment.
            viewModel.setNavigator(this)
            viewModel.loadQuickLinks()

            if (!viewInitialized) {
                setupTransitionViews()
            }
            viewInitialized = true

            sharedElementEnterTransition = TransitionInflater.from(context)
                .inflateTransition(TransitionResources.enterTransition)

            dataBinding.root
        } catch (e: Exception) {
            inflateErrorView(e, inflater, this, container)
        }
    }

    private fun setupTransitionViews() {
        binding?.let { binding ->
            fadeIn(binding.backButton)
            animateProperty(
                binding.header,
                0.2f,
                DynamicAnimation.TRANSLATION_Y,
                animateFromY,
                animateToY
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, including returns from other destinations.
        AnalyticsEvents.logScreenView("SIM Acquisition")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Always uses colorSecondary, with false as the last StatusBarHelper argument.
        activity?.let { activity ->
            activity.window?.let { window ->
                StatusBarHelper().setStatusBarColor(
                    activity,
                    ColorRes.colorSecondary,
                    window,
                    false
                )
            }
        }
    }

    override fun showApiViolation(apiViolation: ApiViolation) = Unit

    override fun handleApiViolation2(apiViolation: ApiViolation) = Unit

    override fun onUrlClicked(urlModel: UrlModel) {
        // Example: an "inapp" URL that is not a Chrome tab goes to the in-app link destination. An
        // "inapp" URL with isChromeTab true, or any other type, goes to handleUrl.
        if (urlModel.type() == "inapp" && urlModel.isChromeTab().not()) {
            val action = Directions.actionToInAppLink(urlModel.url())
            findNavController().navigate(action)
        } else {
            activity?.let { handleUrl(it, urlModel, findNavController()) }
        }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Navigates to the link destination with the given URL and a true flag; nothing here shows a
     * toast.
     */
    override fun showToast(linkUrl: String) {
        val action = Directions.actionToLink(linkUrl, true)
        findNavController().navigate(action)
    }

    /**
     * Empty, so showErrorWithCode produces no UI either.
     */
    override fun showErrorDialog(message: String) = Unit

    /**
     * Navigates to the SIM acquisition destination.
     */
    override fun showProgress() {
        findNavController().navigate(ResourceIds.simAcquisitionDestination)
    }

    /**
     * The tag goes into the dialog model and is also passed as an argument; the confirm button has
     * no effect here because onDialogPositive is empty.
     */
    override fun refresh() {
        context?.let { context ->
            dialogHelper.showESimAlert(
                ESimAlertDialogModel(
                    titleLabel = context.getString(ResourceIdsPrimary2.eSimDialogTitle),
                    subtitleLabel = context.getString(ResourceIdsPrimary2.eSimDialogMessage),
                    positiveCtaLabel = context.getString(ResourceIdsPrimary2.dialogConfirmButton),
                    dialogTag = eSimProgressDialogTag
                ),
                eSimProgressDialogTag
            )
        }
    }

    override fun onDialogNegative(dialogTag: String) = Unit

    override val preferenceFragment: Fragment
        get() = this

    /**
     * Reloads the quick links only for this key; all other keys are ignored.
     */
    override fun onPreferenceChanged(key: String) {
        if (key == "newHotlinkQuickLinks") {
            viewModel.loadQuickLinks()
        }
    }

    override fun onDialogPositive(dialogTag: String) = Unit

    override fun onDialogCancel(dialogTag: String) = Unit

    override fun isBottomBarHidden(): Boolean = isResumed

    override fun showErrorWithCode(code: Int, message: String) = showErrorDialog(message)

    override fun navigateToError(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    /**
     * Follows the same routing as onUrlClicked, so the in-app check applies here too.
     */
    override fun openUrl(urlModel: UrlModel) = onUrlClicked(urlModel)

    override fun openOnboarding() {
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    override fun onIdle() = Unit
}
