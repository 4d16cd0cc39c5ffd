/*
 * Screen that hands its navigation callbacks to a `DetailsViewModel` and turns them into
 * navigation: opening a location's detail page, opening the add-location page, or going back. On
 * view creation it registers itself as the view model's navigator and refreshes the view model
 * only when `isNetworkCheckerRefreshNeeded()` returns true. Opening a location also logs an
 * analytics event tagged with the location's position.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.managelocation

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import app.base.WhiteStatusBindingFragment
import app.ui.binding.DetailsBinding
import java.util.Locale
import app.location.isNetworkCheckerRefreshNeeded
import app.details.DetailsViewModel
import app.details.DetailsNavigator
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.AnalyticsEvents

class ManageLocationFragment : WhiteStatusBindingFragment<DetailsBinding, DetailsViewModel>(),
    DetailsNavigator {

    private val viewModel by viewModel<DetailsViewModel>()

    override fun provideViewModel(): DetailsViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_manage_location

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before `refresh()` so the view model already has this fragment as its navigator
        // when the refresh runs.
        viewModel.navigator = this
        // When this returns false, no refresh is requested and the view model keeps whatever data
        // it already holds.
        if (isNetworkCheckerRefreshNeeded()) {
            viewModel.refresh()
        }
    }

    override fun openLocation(favouriteLocation: FavouriteLocation, position: Int) {
        AnalyticsEvents.logNetworkEvent(
            "network_edit",
            "Network Checker",
            "View Location",
            String.format(Locale.US, "Location %1\$d", position))
        // The same location object and position are passed as arguments to the global
        // location-detail destination.
        findNavController().navigate(Directions.actionGlobalLocationDetail(
            favouriteLocation,
            position
        ))
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun openAddLocation() {
        findNavController().navigate(R.id.addLocationFragment)
    }

    companion object
}
