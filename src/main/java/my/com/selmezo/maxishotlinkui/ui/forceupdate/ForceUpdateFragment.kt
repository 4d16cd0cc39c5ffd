/*
 * Forces an app update. On every resume it runs an update check with this fragment as the
 * listener, and the check answers through one of two prompt callbacks: the mandatory one or the
 * skippable one. Both prompts go through one dialog launcher and differ only in their tag and
 * confirm label. Confirming either prompt opens the install page and finishes the activity, and
 * declining either one also finishes it. The activity also finishes whenever this view is
 * destroyed, so the app cannot be reached from here.
 */
package my.com.selmezo.maxishotlinkui.ui.forceupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.base.BaseViewModelFragment2
import app.ui.binding.BaseFieldBinding
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.ForceUpdateChecker
import app.binding.adapters.ForceUpdateListener
import app.viewmodel.AppViewModel

class ForceUpdateFragment : BaseViewModelFragment2<BaseFieldBinding, AppViewModel>(),
    ForceUpdateListener, DialogListener {

    private val viewModel by viewModel<AppViewModel>()
    /**
     * Created with this fragment at construction, before any view exists.
     */
    private val dialogHelper = DialogLauncher(this)

    /**
     * These tags record which prompt a result belongs to, and the dialog handlers below ignore
     * results with any other tag.
     */
    private val updateTag = "FORCE_UPDATE"
    private val skipTag = "FORCE_UPDATE_SKIP_ALLOWED"

    override fun getLayoutId(): Int = R.layout.fragment_force_update

    override fun provideViewModel(): ViewModel = viewModel

    override fun isBottomBarVisible(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        // Leaving this screen closes the whole activity
        activity?.finish()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Runs on every resume, so coming back from the background checks again. With no
            // context, the check is skipped.
            ForceUpdateChecker().checkForceUpdate(
                context = it,
                navigator = this,
                isMandatory = true
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Repeated on each start, so dialog results are observed again after the fragment returns
        // to the foreground.
        dialogHelper.observeResult()
    }

    override fun showForceUpdate(
        title: String,
        message: String
    ) {
        context?.let {
            dialogHelper.showPrompt(
                title = title,
                message = message,
                negative = it.getString(R.string.update_dialog_dismiss),
                positive = it.getString(R.string.force_update_confirm),
                dialogTag = updateTag
            )
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == updateTag || dialogTag == skipTag) {
            activity?.let {
                // The install page is opened while the activity is still alive, and only then is
                // the activity finished.
                ForceUpdateChecker().openForceUpdateInstallPage(it)
                it.finish()
            }
        }
    }

    override fun showSkippableForceUpdate(title: String, message: String) {
        context?.let {
            dialogHelper.showPrompt(
                title = title,
                message = message,
                negative = it.getString(R.string.update_dialog_dismiss),
                positive = it.getString(R.string.optional_update_confirm),
                dialogTag = skipTag
            )
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        if (dialogTag == updateTag || dialogTag == skipTag) {
            // Declining the skippable prompt closes the activity as well, the same as declining
            // the mandatory one.
            activity?.finish()
        }
    }

    override fun onDialogCancel(dialogTag: String) {
        // Nothing
    }

    override fun getFragment(): Fragment = this

    companion object
}
