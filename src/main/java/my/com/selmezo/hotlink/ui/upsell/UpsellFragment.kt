package my.com.selmezo.hotlink.ui.upsell

import android.os.Bundle
import android.view.View
import app.analytics.PageRoute
import app.resources2.ResourceIdsPrimary
import app.ui.binding.SummaryBinding2
import app.upsell.HappyHourView
import app.upsell.UpsellViewModel
import my.com.selmezo.hotlink.h.UpsellPresenter
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.n.BaseHostedFragment
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The happy hour upsell screen inside UpsellUpgradeActivity: the upsell view model's screen, with
 * its dialogs shown by the activity. The steps after it (summary, payment, top-up) are pages of the
 * main app.
 */
class UpsellFragment : BaseHostedFragment<SummaryBinding2>(), HappyHourView {

    val viewModel: UpsellViewModel by viewModel()

    override fun getLayoutId() = ResourceIdsPrimary.fragment_happy_hour

    override fun provideViewModel() = viewModel

    override fun errorTag() = UpsellPresenter.ERROR_THEN_FINISH_TAG

    override fun dialogTag() = UpsellPresenter.THANK_YOU_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
    }

    override fun navigateToDestination() {
        dialogHelper?.openPage(PageRoute.HAPPY_HOUR_PAGE.path)
    }

    override fun navigateToNextScreen() {
        dialogHelper?.openPage(PageRoute.HAPPY_HOUR_PAGE.path)
    }

    // The balance does not cover the upgrade: the main app's top-up page takes over.
    override fun onInsufficientBalance() {
        dialogHelper?.openPage(PageRoute.TOPUP_URL.path)
    }

    // The main app's home shows the grace period notice.
    override fun onGracePeriod() {
        dialogHelper?.openPage(PageRoute.HOME_PAGE.path)
    }

    override fun showThankYou(thankYouModel: ThankYouModel) {
        dialogHelper?.showThankYou(UpsellPresenter.THANK_YOU_TAG, thankYouModel)
    }

    override fun showApiError(apiViolation: ApiViolation) {
        showApiViolation(apiViolation)
    }

    // A plain message ends the flow like an error does.
    override fun showMessage(message: String) {
        dialogHelper?.showMessage(UpsellPresenter.ERROR_THEN_FINISH_TAG, message)
    }
}
