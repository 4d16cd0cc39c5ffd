package quicklink

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.resources2.ResourceIdsPrimary
import app.ui.binding.ProgressListBinding2
import my.com.selmezo.hotlink.model.QuickLink
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every quick link of the line, by category (home's See all). A tap opens the link the way the
 * app opens its own links.
 */
class QuickLinksMoreFragment : BaseFragment<ProgressListBinding2, QuickLinksMoreViewModel>(),
    QuickLinksMoreNavigator {

    private val viewModel: QuickLinksMoreViewModel by viewModel()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_quicklinks_more

    override fun provideViewModel(): QuickLinksMoreViewModel = viewModel

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before onResume, where the login check starts the loads that may need it.
        viewModel.setNavigator(this)
    }

    override fun openQuickLink(quickLink: QuickLink) {
        openUrl(quickLink)
    }

    companion object
}
