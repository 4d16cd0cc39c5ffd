/*
 * Shows the need-help screen and serves as its view model's navigator, so the view model can call
 * back into openUrl to open the help page or callPhoneNumber to dial. Koin supplies the view
 * model, which is linked to this fragment in onCreate. Phone numbers go to the host's
 * DialerListener rather than being dialled here.
 */
package my.com.selmezo.maxishotlinkui.login.landing.help

import my.com.selmezo.hotlink.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseViewModelFragment
import app.ui.binding.SimpleBinding2
import app.util.DialerListener
import needhelp.NeedHelpNavigator
import needhelp.NeedHelpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIdsPrimary2
import app.binding.adapters.openExternalUrl

class NeedHelpFragment : BaseViewModelFragment<SimpleBinding2, NeedHelpViewModel>(), NeedHelpNavigator {

    private val needHelpViewModel: NeedHelpViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_need_help

    override fun getFragment(): Fragment = this

    override fun provideViewModel(): NeedHelpViewModel = needHelpViewModel

    private var callListener: DialerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement DialerListener; any other context throws
        // ClassCastException here, so callListener is never null after onCreate.
        callListener = context as DialerListener
        // Setting the navigator in onCreate lets view model callbacks reach this fragment from
        // creation onward.
        needHelpViewModel.setNavigator(this)
    }

    override fun onDialogNegative(dialogTag: String) {
        // do nothing
    }

    override fun onDialogCancel(dialogTag: String) {
        // do nothing
    }

    override fun openUrl() {
        val url = getString(ResourceIdsPrimary2.needHelpUrl)
        try {
            // CATEGORY_BROWSABLE limits matching to activities that accept links opened from a
            // browser; if none matches, startActivity throws and the catch block takes over.
            val intent = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser could handle the intent, fall back to the app's own URL handling
            openExternalUrl(activity, url)
        }
    }

    override fun callPhoneNumber(number: String) {
        // The number is forwarded unchanged; the null-checked call does nothing if onCreate has
        // not yet set the listener.
        callListener?.onMessage(number)
    }

    companion object
}
