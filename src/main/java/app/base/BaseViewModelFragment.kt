/*
 * Base class for bottom-sheet dialogs that bind a subclass view model to an inflated layout,
 * falling back to an error view when inflation throws. Creating the view captures the host
 * intent's data URI as a deeplink string, which onIdle later saves to preferences under a fixed
 * key. Dialog results are observed on each start and login state is re-checked on each resume. The
 * first dismissal seen while resumed is tracked once, and the bottom bar is reported hidden while
 * the sheet is resumed.
 */
package app.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.binding.adapters.handleUrl
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.resources.ResourceIds2
import app.resources3.StyleIds
import app.util.trackDialogDismissal
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import shop.QuickLinkNavigator

abstract class BaseViewModelFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BottomSheetDialogFragment(), QuickLinkNavigator, DialogListener {
    lateinit var binding: T
    val dialogHelper = DialogLauncher(this)
    val dialogLauncher get() = dialogHelper
    fun dialogLauncher() = dialogHelper

    val errorDialogTag = "dialogError"

    protected abstract fun provideViewModel(): BaseViewModel
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun showApiViolation(apiViolation: ApiViolation) {
        context?.let { dialogHelper.showApiViolation(it, apiViolation, errorDialogTag) }
    }

    override fun showErrorDialog(message: String) {
        context?.let {
            dialogHelper.showMessageDialog(
                it.getString(ResourceIds2.appGenericErrorTitle),
                message,
                it.getString(ResourceIds2.appOkLabel),
                errorDialogTag
            )
        }
    }

    /**
     * Never reset, so at most one dismissal is tracked per instance; dismissals while not resumed
     * leave it false.
     */
    private var dismissLogged = false

    override fun showErrorWithCode(code: Int, message: String) {
        showErrorDialog(message)
    }

    override fun openUrl(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            // Inflates without attaching: a sheet shown as a dialog gets no container, and one
            // hosted in a screen's container is added by the fragment manager. Any failure returns
            // the error view instead of crashing.
            binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as T
            binding.lifecycleOwner = viewLifecycleOwner
            // binding variable for the view model
            binding.setVariable(12, provideViewModel())

            // Read from the host activity's intent, so a sheet opened through a deep link keeps
            // the URI for onIdle; without data the field keeps its previous value.
            val data = activity?.intent?.data
            if (data !== null) {
                deeplink = data.toString()
            }
            binding.root
        } catch (e: Exception) {
            inflateErrorView(e, inflater,this,container)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissLogged && isResumed) {
            context?.let { findNavController().trackDialogDismissal(it, this.javaClass.simpleName) }
            dismissLogged = true
        }
        super.onDismiss(dialog)
    }

    private var deeplink: String? = null

    override fun onResume() {
        super.onResume()
        activity?.let {
            provideViewModel().checkLoggedInState(it)
        }
    }

    override fun onIdle() {
        activity?.let {
            // Nothing is written while no deeplink was captured or no activity is attached.
            deeplink?.let { deeplink ->
                PreferenceStore.putString2(it, "phantomDeeplink", deeplink)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike BaseFragment, results are observed even when the error view was returned.
        dialogHelper.observeResult()
    }

    override fun getTheme(): Int {
        return StyleIds.hxDialog
    }

    /**
     * Reports the bottom bar hidden exactly while this sheet is resumed.
     */
    override fun isBottomBarHidden(): Boolean = isResumed

    override fun openOnboarding() {
        // Unlike BaseFragment.openOnboarding, no msisdn is cleared first.
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        findNavController().navigate(ResourceIds.errorDestination)
    }
}
