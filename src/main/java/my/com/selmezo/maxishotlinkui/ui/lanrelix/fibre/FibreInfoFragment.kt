/*
 * Shows the fibre info screen with the bottom bar hidden, and acts as the FibreInfoNavigator for
 * its Koin-provided FibreInfoViewModel. The fragment registers itself on the view model once the
 * view exists. From then on the view model can ask it to open a URL in the global web view
 * destination, or to dismiss the screen through the activity's back handling.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.fibre

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.base.LightStatusBarBaseFragment
import app.ui.binding.ToolbarButtonBinding
import app.fibre.FibreInfoNavigator
import app.fibre.FibreInfoViewModel
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.util.DialerListener

class FibreInfoFragment : LightStatusBarBaseFragment<ToolbarButtonBinding, FibreInfoViewModel>(), FibreInfoNavigator {

    private lateinit var host: DialerListener
    val fibreViewModel: FibreInfoViewModel by viewModel<FibreInfoViewModel>()

    override fun openUrl(url: String) {
        val directions = Directions.actionGlobalWebView(url)
        findNavController().navigate(directions)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fibre_info
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel(): BaseViewModel = fibreViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement DialerListener, otherwise this cast throws
        // ClassCastException during attach.
        host = context as DialerListener
    }

    override fun onDismiss() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fibreViewModel.fibreInfoNavigator = this
    }

    companion object {
    }
}
