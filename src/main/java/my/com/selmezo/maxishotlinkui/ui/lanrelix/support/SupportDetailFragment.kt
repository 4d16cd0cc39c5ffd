/*
 * Shows the contact details for a support topic and acts as the navigator for the support view
 * model. The view model drives the screen's title, the back press and the numbers to dial. Dialing
 * is handed to the host activity, which must implement DialerListener, because onAttach casts the
 * context and throws if it does not.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.support

import android.content.Context
import android.os.Bundle
import android.view.View
import app.base.BaseViewModel
import app.base.LightStatusBarBaseFragment
import app.ui.binding.ImageActionBinding
import app.util.DialerListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.support.ui.SupportContactViewModel
import app.support.ui.SupportDetailListener

class SupportDetailFragment : LightStatusBarBaseFragment<ImageActionBinding, SupportContactViewModel>(), SupportDetailListener {

    private val viewModel: SupportContactViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.fragment_support_detail
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
    }

    override fun isBottomBarVisible(): Boolean = false

    // The support topic's title becomes the screen's title.
    override fun onTitleChanged(title: String) {
        activity?.title = title
    }

    override fun onBackPressed() {
        // The back press goes straight to the host activity, if there is one.
        activity?.onBackPressed();
    }

    private var dialerListener: DialerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context);
        dialerListener = context as DialerListener
    }

    override fun dialNumber(number: String) {
        // The number goes to the activity's onMessage; before onAttach has set the listener, the
        // call does nothing.
        dialerListener?.onMessage(number)
    }

    companion object
}
