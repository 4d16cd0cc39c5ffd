/*
 * Shows the postpaid internet detail screen. It is registered as the view model's navigator in
 * onViewCreated, and the list's item callbacks turn into navigation. A plain click opens the plan
 * view, an item action opens pass detail for the given id and name, and a long click goes back. A
 * change to the "postpaidRedeemViuIcon" preference reloads the redeem configuration.
 */
package my.com.selmezo.maxishotlinkui.ui.home.internet.postpaidinternet

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusBindingFragment
import app.ui.binding.LoadingListBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listener.ItemViewCallback
import ui.listener.LoadingItem
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

class PostpaidInternetDetailFragment : WhiteStatusBindingFragment<LoadingListBinding, LoadingItem>(), ItemViewCallback,
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val viewModel by viewModel<LoadingItem>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_postpaid_internet_detail

    override fun provideViewModel() = viewModel

    override fun onItemClick(view: View) {
        findNavController().navigate(ResourceIds.action_view_plan)
    }

    /**
     * itemId and passName are forwarded unchanged as the pass detail screen's arguments.
     */
    override fun onItemAction(itemId: Int, passName: String) {
        findNavController().navigate(Directions.actionToPassDetail(itemId, passName))
    }

    fun showLoginDialog() {
        context?.let {
            findNavController().navigateToHomeIfNeeded(context = it)
        }
    }

    /**
     * A long click pops back to the previous destination instead of opening anything.
     */
    override fun onItemLongClick(view: View) {
        findNavController().navigateUp()
    }

    override fun onSharedPreferenceChanged(sharedPreference: SharedPreferences?, key: String?) {
        // Only "postpaidRedeemViuIcon" is handled. Other or null keys cause no reload.
        when (key) {
            "postpaidRedeemViuIcon" -> {
                viewModel.loadRedeemConfig()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set only after super.onViewCreated, so item callbacks reach this
        // fragment once its view exists.
        viewModel.navigator = this
    }

    override fun isBottomBarVisible(): Boolean = false

    companion object
}
