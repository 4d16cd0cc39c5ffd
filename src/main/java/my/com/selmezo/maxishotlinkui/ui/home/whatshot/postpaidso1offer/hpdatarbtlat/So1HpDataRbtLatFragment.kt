package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdatarbtlat

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.resources2.ResourceIdsPrimary
import app.ui.binding.SettingsBinding
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.WelroFenOfferModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.so1.So1HpDataRbtLatNavigator
import ui.so1.So1HpDataRbtLatViewModel

/**
 * Screen showing an SO1 exclusive data (HPDATA_LAT) or ringback-tone (HPRBT_LAT) offer; Continue
 * opens the accept-offer flow with the offer, as the CRP offer screen does, and close leaves.
 */
class So1HpDataRbtLatFragment :
    BaseFragment<SettingsBinding, So1HpDataRbtLatViewModel>(),
    So1HpDataRbtLatNavigator {
    val viewModel: So1HpDataRbtLatViewModel by viewModel()

    // The account the offer was loaded for; its number and email go with the order
    private var detail: PostpaidAccountDetail? = null

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_so1_hpdata_rbt_lat_offer
    }

    override fun provideViewModel(): So1HpDataRbtLatViewModel {
        return viewModel
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        arguments?.let { bundle ->
            detail = bundle.getSerializable("detail") as PostpaidAccountDetail?
            (bundle.getSerializable("offer") as PostpaidSO1.CynoRa?)?.let { viewModel.initialize(it) }
        }
    }

    override fun onContinueClicked() {
        val offer = viewModel.offer ?: return
        val info = offer.campaignOfferInfo
        val eligibleOffer = offer.eligibleOffer?.firstOrNull()
        val plan = eligibleOffer?.recommendedPlan?.firstOrNull()
        val acceptOfferModel = WelroFenOfferModel(
            offer.targetSys ?: "",
            info?.offerCategory ?: "",
            offer.offerType ?: "",
            detail?.accountDetail?.msisdn ?: "",
            detail?.accountDetail?.accountNo ?: "",
            plan?.cynoRaPrice ?: 0,
            info?.coID ?: "",
            offer.tnc?.url ?: "",
            detail,
            plan?.ratePlanId ?: "",
            plan?.ratePlanName ?: "",
            eligibleOffer?.dvcArticleID ?: "",
            info?.offerShortName ?: "",
            "",
            acceptOfferKey
        )

        super.dialogLauncher().showWelroFenOffer(acceptOfferModel, acceptOfferKey)
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }

    // Identifies the accept-offer request, both in the model and for the router
    private val acceptOfferKey = "so1AcceptOffer"
}
