package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.editdeliveryaddress

import so1address.So1DeliveryAddressNavigator
import so1address.So1DeliveryAddressViewModel

import databinding.So1DeliveryAddressBinding

import base.BaseFragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import res.Layouts

/**
 * Edits a delivery address and returns it to the previous screen through its saved state.
 */
class So1DeliveryAddressFragment :
    BaseFragment<So1DeliveryAddressBinding, So1DeliveryAddressViewModel>(),
    So1DeliveryAddressNavigator {
    val viewModel: So1DeliveryAddressViewModel by viewModel()

    lateinit var args: So1DeliveryAddressArgs

    override fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return Layouts.so1DeliveryAddress
    }

    override fun baseViewModel(): So1DeliveryAddressViewModel {
        return viewModel
    }

    fun hostFragment(): So1DeliveryAddressFragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        arguments?.let { bundle ->
            args = So1DeliveryAddressArgs.fromBundle(bundle)
            // Without a delivery address argument the view model keeps its own initial address.
            if (args.deliveryAddress != null) {
                viewModel.setAddress(args.deliveryAddress!!)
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
        previousBackStackEntry?.savedStateHandle?.set("so1_address", viewModel.address())
        navController.popBackStack()
    }

    companion object
}
