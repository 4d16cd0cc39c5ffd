package my.com.selmezo.hotlink.ui.booster

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics.PageRoute
import app.base.AcquisitionNavigator
import app.renroto.RenroToNavigator
import app.renroto.RenroToViewModel
import android.net.Uri
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.base.BaseMvpPresenter
import my.com.selmezo.hotlink.model.HotlinkErrorModel
import my.com.selmezo.hotlink.model.Item
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.ui.booster.adapter.ItemClickListener
import org.koin.java.KoinJavaComponent

/**
 * Presenter of the booster list screen. The free booster view model does the work (credit balance,
 * the rate plan's boosters, the claim); this presenter gives its list to the screen and turns what
 * it reports into the screen's dialogs and screens.
 */
class UpsellBoosterPresenter : BaseMvpPresenter<UpsellBoosterView>(), RenroToNavigator {

    private val viewModel: RenroToViewModel by lazy { KoinJavaComponent.get(RenroToViewModel::class.java) }

    private var pendingClick: ItemClickListener? = null

    private val thankYouTag = "dialogThankYou"

    /** The boosters of the account's rate plan; null until they are loaded. */
    val boosters: LiveData<ArrayList<Item>?> get() = viewModel.getBoosters()

    override fun loadData() {
        val host = view?.getHostActivity() ?: return
        viewModel.setNavigator(this)
        viewModel.checkLoggedInState(host)
    }

    /**
     * Claims the clicked booster; the listener hears when the claim has ended either way.
     */
    fun handleItemClick(item: Item, itemClickListener: ItemClickListener) {
        val host = view?.getHostActivity() ?: return
        pendingClick = itemClickListener
        viewModel.getBoosters().value?.forEach { it.selected = it == item }
        viewModel.setSelectedBooster(item)
        viewModel.onConfirmClick(host.window.decorView)
    }

    private fun clickHandled() {
        pendingClick?.onClickHandled()
        pendingClick = null
    }

    override fun getThankYouTag() = thankYouTag

    override fun showThankYou(thankYouModel: ThankYouModel) {
        clickHandled()
        view?.openThankYouScreen(thankYouModel)
    }

    override fun showErrorMessage(message: String) {
        clickHandled()
        view?.showMessage(message)
    }

    /** A failed claim: the screen offers a retry and closes if the user cancels. */
    override fun showApiError(apiViolation: ApiViolation) {
        clickHandled()
        view?.showError(HotlinkErrorModel(apiViolation.code, view?.getPageTitle(), apiViolation.message), true)
    }

    override fun showGracePeriod() {
        openPage(PageRoute.HOME_PAGE.path)
    }

    override fun navigateHome() {
        openPage(PageRoute.HOME_PAGE.path)
    }

    override fun dismiss() {
        view?.getHostActivity()?.finish()
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
        clickHandled()
        view?.showError(HotlinkErrorModel(apiViolation.code, view?.getPageTitle(), apiViolation.message), false)
    }

    override fun showErrorDialog(message: String) {
        showErrorMessage(message)
    }

    // The code is not shown; only the message is.
    override fun showErrorWithCode(code: Int, message: String) {
        showErrorMessage(message)
    }

    override fun openUrl(urlModel: UrlModel) {
        view?.getHostActivity()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlModel.url())))
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        showApiViolation(apiViolation)
    }

    /** Login happens in the main app, which opens at its start; this screen closes. */
    override fun openOnboarding() {
        view?.getHostActivity()?.let {
            it.startActivity(Intent(it, RevampMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            it.finish()
        }
    }

    // The screen has no bottom bar.
    override fun isBottomBarHidden() = true

    // The screen is not opened by a link, so there is no link to keep for later.
    override fun onIdle() {}

    private fun openPage(path: String) {
        view?.getHostActivity()?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example/$path"))
                .setClass(it, RevampMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.startActivity(intent)
            it.finish()
        }
    }
}
