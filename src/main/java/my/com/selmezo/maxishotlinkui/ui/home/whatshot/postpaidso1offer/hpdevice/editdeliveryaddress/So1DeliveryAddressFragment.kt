package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.editdeliveryaddress

import app.address.DeliveryAddressNavigator
import app.address.DeliveryAddressViewModel

import androidx.databinding.ViewDataBinding

import app.base.BaseFragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.resources2.ResourceIdsPrimary

/**
 * Edits a delivery address and returns it to the previous screen through its saved state.
 */
class So1DeliveryAddressFragment :
    BaseFragment<ViewDataBinding, DeliveryAddressViewModel>(),
    DeliveryAddressNavigator {
    val viewModel: DeliveryAddressViewModel by viewModel()

    lateinit var args: So1DeliveryAddressArgs

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_so1_hpk2_device_offer_delivery_address
    }

    override fun provideViewModel(): DeliveryAddressViewModel {
        return viewModel
    }

    fun hostFragment(): So1DeliveryAddressFragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        arguments?.let { bundle ->
            args = So1DeliveryAddressArgs.fromBundle(bundle)
            // Without a delivery address argument the view model keeps its own initial address.
            if (args.deliveryAddress != null) {
                viewModel.populateAddress(args.deliveryAddress!!)
            }
        }
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }

    // Hands the edited address back to the previous screen before leaving
    override fun onSaveAddressClicked() {
        val navController = findNavController()
        // With no previous entry the result is dropped and the screen just pops.
        val previousBackStackEntry = navController.previousBackStackEntry
        // The previous screen must read the "so1_address" key; the value is set before popping so
        // it is there when that screen resumes.
        // The address is rebuilt from the fields first, since typing alone does not rebuild it.
        viewModel.updateValidation()
        previousBackStackEntry?.savedStateHandle?.set("so1_address", viewModel.accountDetailAddress)
        navController.popBackStack()
    }

    companion object
}
