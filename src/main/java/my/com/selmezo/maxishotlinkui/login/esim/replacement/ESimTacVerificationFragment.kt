package my.com.selmezo.maxishotlinkui.login.esim.replacement

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.base.LightStatusBarBaseFragment
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.ui.binding.LoginFormBinding2

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.esim.tac.ESimTacVerificationFragmentArgs
import app.esim.tac.ESimTacVerificationNavigator
import app.esim.tac.ESimTacVerificationViewModel

/**
 * TAC step of the convert/transfer-to-eSIM flow. The convert screen opens it once the reminder is
 * confirmed, passing the line's email; a verified TAC leaves the registration id in the memory
 * store ("eSimTempRegId") and returns to the convert screen with isTacSuccess, which then asks to
 * confirm the charge and requests the device link.
 */
class ESimTacVerificationFragment : LightStatusBarBaseFragment<LoginFormBinding2, ESimTacVerificationViewModel>(),
    ESimTacVerificationNavigator {

    private val viewModel: ESimTacVerificationViewModel by viewModel()
    val args: ESimTacVerificationFragmentArgs by navArgs()

    override fun getLayoutId() = ResourceIdsPrimary.fragment_esim_tac_verification

    override fun provideViewModel() = viewModel

    override fun isBottomBarVisible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigator and the email are in place before the token arrives on resume, which
        // sends the TAC and may later verify with the email.
        viewModel.navigator = this
        viewModel.setEmailFromArgs(args)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun close() {
        findNavController().popBackStack()
    }

    /**
     * Back to the convert screen, which goes on to the charge confirmation when it sees
     * isTacSuccess and the stored registration id. The action pops the convert screen that opened
     * this one, so the stack holds one copy.
     */
    override fun navigateToNext() {
        findNavController().navigate(ResourceIds.nextDestination, bundleOf("isTacSuccess" to true))
    }

    // A verify answer without a registration id cannot go on; it shows the error screen, as an
    // API violation does.
    override fun navigateToError() {
        findNavController().navigate(ResourceIds.errorDestination)
    }
}
