package my.com.selmezo.hotlink.n

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.openExternalUrl
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.utils.DialogHelper

/**
 * A view model's screen shown inside a dialog-style activity (BaseMvpDialogActivity): it binds the
 * view model to its layout and shows what the view model reports through the activity's
 * DialogHelper, which the activity hands over in setupPresenter. Errors are shown under
 * errorTag(), whose closing the presenter may take as the end of the screen.
 */
abstract class BaseHostedFragment<T : ViewDataBinding> : Fragment(), AcquisitionNavigator {

    lateinit var binding: T

    var dialogHelper: DialogHelper? = null

    protected abstract fun provideViewModel(): BaseViewModel

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun errorTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // binding variable for the view model
        binding.setVariable(12, provideViewModel())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let { provideViewModel().checkLoggedInState(it) }
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        dialogHelper?.showError(errorTag(), apiViolation.message)
    }

    override fun showErrorDialog(message: String) {
        dialogHelper?.showError(errorTag(), message)
    }

    // The code is not shown; only the message is.
    override fun showErrorWithCode(code: Int, message: String) {
        showErrorDialog(message)
    }

    override fun openUrl(urlModel: UrlModel) {
        openExternalUrl(context, urlModel.url())
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        showApiViolation(apiViolation)
    }

    /**
     * Login happens in the main app: it opens at its start (the landing page) and this screen
     * closes.
     */
    override fun openOnboarding() {
        activity?.let {
            it.startActivity(Intent(it, RevampMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            it.finish()
        }
    }

    // The hosting activity has no bottom bar.
    override fun isBottomBarHidden(): Boolean = true

    // The dialog activity is not opened by a link, so there is no link to keep for later.
    override fun onIdle() {}
}
