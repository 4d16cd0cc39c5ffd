/*
 * Shows a deal's list of locations with the bottom bar hidden. On view creation it passes itself
 * as navigator to the view model, along with the title and locations from its navigation
 * arguments. The view model then calls back to go back, open a location in a map app, or copy a
 * location's coordinates.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.deals.location

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ImageButtonBinding
import ralvoVel.RalvoVelFragmentArgs
import ralvoVel.RalvoVelNavigator
import ralvoVel.RalvoVelViewModel
import app.dialog.DialogListener
import app.preferences.openMap
import my.com.selmezo.hotlink.model.DealDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.copyToClipboard

class RalvoVelFragment :
    WhiteStatusBindingFragment<ImageButtonBinding, RalvoVelViewModel>(),
    RalvoVelNavigator,
    DialogListener {

    override fun isBottomBarVisible(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_deal_locations

    val viewModel: RalvoVelViewModel by viewModel()
    val navArgs: RalvoVelFragmentArgs by navArgs()

    override fun provideViewModel(): RalvoVelViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view hands the view model a fresh navigator
        // and the same argument data again.
        viewModel.init(this, navArgs.title, navArgs.dealDetails.locations)
    }
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun openInMaps(location: DealDetails.Location) {
        // When the fragment is detached, context is null and the map is not opened.
        context?.let { openMap(it, location.latitude, location.longitude, location.name) }
    }

    override fun copyCoordinates(location: DealDetails.Location) {
        context?.run {
            "${location.latitude},${location.longitude}".copyToClipboard(this)
            Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
        }
    }

}
