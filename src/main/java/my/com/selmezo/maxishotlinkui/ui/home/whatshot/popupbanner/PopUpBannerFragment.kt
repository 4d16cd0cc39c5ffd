/*
 * Shows a pop-up banner in a bottom sheet dialog. After the view is created, it clears the sheet
 * container's background, registers itself as the view model's navigator, and hands the parsed
 * arguments to the view model. The view model then drives navigation through the callbacks: it can
 * open another pop-up or close this one. Each dismissal stores a flag keyed by the stored msisdn.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.popupbanner

import my.com.selmezo.hotlink.R
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.base.BottomSheetBaseDialog
import app.preferences.PreferenceStore
import app.ui.binding.ButtonCardBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.PopUpBanners
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.PopUpNavigator
import popup.PopUpViewModel

class PopUpBannerFragment :
    BottomSheetBaseDialog<ButtonCardBinding, PopUpViewModel>(),
    PopUpNavigator {

    companion object

    val viewModel: PopUpViewModel by viewModel()

    val fragment: PopUpBannerFragment get() = this

    override fun getLayoutId(): Int = R.layout.fragment_pop_up_banner

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Passes null as the first argument of the pop-up action, with the banner as the second.
     */
    override fun navigateToPopUp(banner: PopUpBanners) = findNavController()
        .navigate(Directions.actionPopUp(null, banner))

    override fun closePopUp() = dismiss()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag key is the msisdn followed by a fixed suffix, so for example msisdn "60123"
        // writes "60123popupBannerShown". requireContext is safe to call here because the
        // dismissal happens while the fragment is attached.
        PreferenceStore.putBoolean(requireContext(), "${msisdn}popupBannerShown", true)
    }

    /**
     * This is read on each access, so it is null only while no context is attached.
     */
    private val msisdn: String? get() = context?.let { PreferenceStore.getString(it, "msisdn", "") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The navigator is set before the arguments are bound to the view model.
        viewModel.navigator = this
        arguments?.let {
            val args = PopUpBannerFragmentArgs.fromBundle(it)
            applyArguments(args)
        }
    }

    /**
     * The null check makes this method a no-op when it is given no arguments.
     */
    private fun applyArguments(args: PopUpBannerFragmentArgs?) {
        if (args != null) {
            args.popUp.let { banner ->

                val uuid = args.uuid
                val channel = args.channel

                // The banner is bound first, and then the uuid, which may be null, and the channel
                // are passed on together.
                viewModel.bindPopUp(banner)
                viewModel.setPopUpSourceAndChannel(uuid, channel)
            }
        }
    }

    override fun onDialogPositive(dialogTag: String) {}
    override fun onDialogNegative(dialogTag: String) {}
}
