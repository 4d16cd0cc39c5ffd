package my.com.selmezo.maxishotlinkui.ui.selfcare.networktroubleshoot

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment2
import app.binding.adapters.StatusBarHelper
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.TroubleshootListBinding
import kotlinx.serialization.json.Json
import lorvizo.LoadingModel
import lorvizo.TroubleshootNavigator
import my.com.selmezo.hotlink.model.LorviZoModel
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The network checker's troubleshooting guide: the guide categories to pick from, each guide
 * opening its steps; once a guide has solved the problem the thank-you panel shows instead.
 */
class TroubleshootFragment : BaseViewModelFragment2<TroubleshootListBinding, LoadingModel>(),
    TroubleshootNavigator {

    private val viewModel by viewModel<LoadingModel>()

    // Set by the steps screen on this entry when its guide helped.
    private val successKey = "troubleshoot_success"

    override fun provideViewModel(): ViewModel = viewModel

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_troubleshoot

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        activity?.window?.let {
            StatusBarHelper().setStatusBarColor(activity, android.R.color.white, it, true)
        }
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedStateHandle.getLiveData<Boolean>(successKey).observe(viewLifecycleOwner) { success ->
            if (success == true) {
                // Consumed, so coming back to this screen later shows the guides again.
                savedStateHandle.remove<Boolean>(successKey)
                viewModel.showThankYou(getString(ResourceIdsPrimary2.thankYouTitle))
            }
        }
    }

    /**
     * Opens the guide's steps. A guide left part-way (saved under "lorviZo" by the steps screen)
     * is resumed at its saved step.
     */
    override fun openLorviZo(lorviZo: LorviZoModel.LorviZo) {
        val saved = context?.let { PreferenceStore.getString2(it, "lorviZo", "") }
            ?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Json.decodeFromString(LorviZoModel.LorviZo.serializer(), it) }.getOrNull() }
        val guide = if (saved?.guideLabel == lorviZo.guideLabel) saved else lorviZo
        findNavController().navigate(R.id.troubleshootStepsFragment, bundleOf("guide" to guide))
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    companion object
}
