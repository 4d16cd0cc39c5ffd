/*
 * Shows the details of a What's Hot banner. Once its view exists, it reads the navigation
 * arguments from the fragment's bundle and passes them to the view model to load. It then
 * registers itself as the view model's navigator, so that a navigateBack call pops the navigation
 * stack.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.detail

import my.com.selmezo.hotlink.R
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.base.BaseViewModelFragment
import app.ui.binding.IconTextBinding3
import org.koin.androidx.viewmodel.ext.android.viewModel
import whatshot.WhatsHotNavigator
import whatshot.WhatsHotViewModel

class WhatsHotDetailFragment 
    : BaseViewModelFragment<IconTextBinding3, WhatsHotViewModel>(),
    WhatsHotNavigator {

    companion object

    val viewModel: WhatsHotViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_whats_hot_detail

    override fun onDialogPositive(dialogTag: String) {
    }

    override fun onDialogNegative(dialogTag: String) {
    }

    override fun provideViewModel(): BaseViewModel = this.viewModel

    fun hasToolbar(): Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no arguments bundle, nothing is loaded. When a bundle exists but
        // lacks either key, fromBundle throws instead.
        arguments?.let {
            val args = WhatsHotDetailFragmentArgs.fromBundle(it)
            viewModel.loadBannerDetails(args)
        }

        viewModel.navigator = this
    }

    override fun navigateBack() {
        // Goes up one level in the navigation graph rather than to a fixed destination.
        findNavController().navigateUp()
    }

}
