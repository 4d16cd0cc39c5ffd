package my.com.selmezo.hotlink.ui.unlimitedyoutube

import android.os.Bundle
import android.view.View
import app.analytics.PageRoute
import app.resources2.R
import app.rewards.youtube.UnlimitedYoutubeNavigator
import app.rewards.youtube.UnlimitedYoutubeViewModel
import app.ui.binding.BaseProgressBinding
import my.com.selmezo.hotlink.h.YoutubeBoosterPresenter
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.n.BaseHostedFragment
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The unlimited YouTube booster screen inside UnlimitedYoutubeActivity: the YouTube booster view
 * model's screen, with its dialogs shown by the activity.
 */
class YoutubeBoosterFragment : BaseHostedFragment<BaseProgressBinding>(), UnlimitedYoutubeNavigator {

    val viewModel: UnlimitedYoutubeViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_unlimited_youtube

    override fun provideViewModel() = viewModel

    override fun errorTag() = YoutubeBoosterPresenter.ERROR_THEN_FINISH_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
    }

    override fun getThankYouDialogTag() = YoutubeBoosterPresenter.THANK_YOU_TAG

    override fun cancel() {
        dialogHelper?.close()
    }

    override fun navigateHome() {
        dialogHelper?.openPage(PageRoute.HOME_PAGE.path)
    }

    // The main app's home shows the grace period notice.
    override fun showGracePeriod() {
        dialogHelper?.openPage(PageRoute.HOME_PAGE.path)
    }

    override fun showApiError(apiViolation: ApiViolation) {
        showApiViolation(apiViolation)
    }

    override fun showThankYou(thankYouModel: ThankYouModel) {
        dialogHelper?.showThankYou(YoutubeBoosterPresenter.THANK_YOU_TAG, thankYouModel)
    }

    // A plain message ends the flow like an error does.
    override fun showMessage(message: String) {
        dialogHelper?.showMessage(YoutubeBoosterPresenter.ERROR_THEN_FINISH_TAG, message)
    }
}
