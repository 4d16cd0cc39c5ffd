package my.com.selmezo.maxishotlinkui.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.binding.adapters.getSavedStateLiveData
import app.binding.adapters.navigateDeepLink
import app.home.HomeViewModel
import app.home.PromoCardFactory
import app.herobanner.ActionContract
import app.overlay.TutorialCallback
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.ui.binding.AbstractHomeBinding
import app.whatshot.HomeContract
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.HomeArgumentsModel
import my.com.selmezo.hotlink.model.NjjReentryPointItem.NjjEntryPoint
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.QuickLink
import my.com.selmezo.hotlink.model.QuickLinkCategory
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.model.WhatsHotTokenModel
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel
import my.com.selmezo.maxishotlinkui.util.tutorial.shouldShowHomeTutorial
import my.com.selmezo.maxishotlinkui.util.tutorial.showHomeTutorial
import org.koin.androidx.viewmodel.ext.android.viewModel
import quicklink.QuickLinkAdapter
import quicklink.QuickLinkProvider
import quicklink.QuickLinksMoreNavigator
import quicklink.QuickLinksMoreViewModel
import resources.R

/**
 * The home dashboard the main activity shows after login (the nav graph's homeFragment). It
 * offers the account's promo card as a link, refreshes on a pull, and runs the home tutorial once
 * when the remote config enables it. Taps on the hero banners and the What's
 * Hot offers come back here: SO1 offers open their offer screens, other banners their info sheet
 * or link. The line's quick links show in the offers list, and a tap opens the link.
 */
class HomeFragment : BaseFragment<AbstractHomeBinding, HomeViewModel>(), TutorialCallback,
    HomeContract, ActionContract, QuickLinksMoreNavigator {

    private val viewModel: HomeViewModel by viewModel()
    private val quickLinksViewModel: QuickLinksMoreViewModel by viewModel()

    // The steps showHomeTutorial gives the activity's tutorial helper.
    override val items: ArrayList<TutorialModel>
        get() = (activity as? RevampMainActivity)?.tutorialHelper?.items ?: arrayListOf()

    // The tutorial steps are scrolled to inside the home content.
    override val container: FrameLayout
        get() = binding.contentScroll

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_home

    override fun provideViewModel(): HomeViewModel = viewModel

    override fun isBottomBarVisible(): Boolean = true

    override fun isTopLevelScreen(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before onResume, where the login check may already need the navigator.
        viewModel.setNavigator(this)
        viewModel.offerLink.observe(viewLifecycleOwner) { showOfferLink(it) }
        viewModel.getBalance().observe(viewLifecycleOwner) { binding.balanceText.text = it }
        viewModel.getDataBalance().observe(viewLifecycleOwner) { binding.dataText.text = it }
        quickLinksViewModel.setNavigator(this)
        quickLinksViewModel.quickLinkCategories.observe(viewLifecycleOwner) { showQuickLinks(it) }
        showPromoCard()
        // A screen that asked to pay the bill (NavController.setPayBillClicked) came back here:
        // the bill opens to pay it.
        getSavedStateLiveData("payBillClicked")?.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("payBillClicked")
            openLinkedScreen(Directions.actionGlobalBillFragment(true))
        }

        // A pull runs the login check again, which reloads the line's token callbacks.
        binding.refreshLayout.setOnRefreshListener {
            activity?.let { viewModel.checkLoggedInState(it) }
            binding.refreshLayout.isRefreshing = false
        }
        showHomeArgument()

        if (shouldShowHomeTutorial(context)) {
            showHomeTutorial(activity, binding, this, binding.supportLayout.visibility == View.VISIBLE)
        }
    }

    // The quick links load after home's own login check, which takes any link home was opened
    // with.
    override fun onResume() {
        super.onResume()
        activity?.let { quickLinksViewModel.checkLoggedInState(it) }
    }

    // Home shows the links filterQuickLinks picks, See all last when some are left out.
    private fun showQuickLinks(categories: List<QuickLinkCategory>) {
        val ctx = context ?: return
        binding.offersRecycler.adapter = QuickLinkAdapter(
            QuickLinkProvider(ctx).filterQuickLinks(ArrayList(categories), quickLinksViewModel.hasLoggedInUser()),
            quickLinksViewModel
        )
    }

    override fun openQuickLink(quickLink: QuickLink) {
        openUrl(quickLink)
    }

    /**
     * What a finished flow stored for home under "homeArgument" acts once: a top-up's success
     * dialog, a roaming pass's thank-you, or the new-to-Hotlink entry point chosen (top-up, the
     * Account tab; home stays home). The other fields are left stored for their readers.
     */
    private fun showHomeArgument() {
        val ctx = context ?: return
        val args = try {
            Json.decodeFromString<HomeArgumentsModel?>(PreferenceStore.getString(ctx, "homeArgument", ""))
        } catch (e: IllegalArgumentException) {
            null
        } ?: return
        when {
            args.isTopUpSuccess -> dialogLauncher().showViewCards(args.showViewCards)
            args.roamingSuccess -> dialogLauncher().showThankYou(ThankYouModel(getString(R.string.thankYouTitle),
                getString(R.string.productTitleMessage, args.roamingPassName), getString(R.string.thankYouButton), "", "", "", 0, "roamingThankYou"), "roamingThankYou")
            args.njjReentryPoint == NjjEntryPoint.TOPUP -> findNavController().navigate(ResourceIds.action_to_topup)
            args.njjReentryPoint == NjjEntryPoint.LANRELIX -> findNavController().navigate(R.id.lanreLixFragment)
            args.njjReentryPoint == null -> return
        }
        PreferenceStore.remove(ctx, "homeArgument")
    }

    /**
     * Offers the card of the first offer the stored account has. Without a stored account, or with
     * one that cannot be read, no card is offered.
     */
    private fun showPromoCard() {
        val ctx = context ?: return
        val accountInfo = try {
            Json.decodeFromString<AccountInfo?>(PreferenceStore.getString(ctx, "accountInfo", ""))
        } catch (e: IllegalArgumentException) {
            null
        } ?: return
        PromoCardFactory().createCard(accountInfo).show(viewModel)
    }

    // The banner of the offered card opens its deeplink; with no card the banner is hidden.
    private fun showOfferLink(link: HomeViewModel.OfferLink?) {
        binding.footerCard.visibility = if (link == null) View.GONE else View.VISIBLE
        if (link == null) return
        binding.bannerIcon.setImageResource(link.bannerRes)
        binding.bannerIcon.contentDescription = link.title
        binding.footerCard.findViewById<TextView>(R.id.promoTitle)?.text = link.title
        binding.footerCard.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            navigateDeepLink(activity, findNavController(), Uri.parse(link.deeplink))
        }
    }

    // A banner whose link needs a token opens the URL the token service answers with.
    override fun showToken(tokenModel: WhatsHotTokenModel) {
        viewModel.openTokenLink(tokenModel)
    }

    override fun onBannerClick(view: View, bannerItem: CarouselBannerItem) {
        navigateToBannerInfo(bannerItem)
    }

    override fun onOfferClick(carouselBannerItem: CarouselBannerItem, cynoRa: PostpaidSO1.CynoRa) {
        navigateToCynoRa(carouselBannerItem, cynoRa)
    }

    override fun openLinkedScreen(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    // Without a token (signed out, or the session ended) home gives way to the landing page, the
    // only screen then left.
    override fun navigateToLogin() {
        findNavController().navigate(R.id.landingPageFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
    }

    // The banner's details open in the What's Hot sheet.
    override fun navigateToBannerInfo(banner: CarouselBannerItem) {
        findNavController().navigate(Directions.actionPopUp(banner, null))
    }

    override fun navigateToLink(title: String?, linkType: String, link: String, order: Int) {
        openUrl(BasicUrlModel(link, linkType))
    }

    /**
     * Device offers open the SO1 offer flow, CRP (rate plan) offers their exclusive offer screen
     * and data or ringback-tone offers theirs, each with the account the offers were loaded for;
     * the other SO1 offers open their own link.
     */
    override fun navigateToCynoRa(banner: CarouselBannerItem, cynoRa: PostpaidSO1.CynoRa) {
        val detail = viewModel.accountDetail
        when {
            cynoRa.isHPDevice() || cynoRa.isHPK2Device() -> findNavController().navigate(
                R.id.nav_so1_offer,
                bundleOf(
                    "offer" to cynoRa,
                    "accountDetail" to detail?.accountDetail,
                    "accountId" to detail?.accountDetail?.accountNo
                )
            )
            cynoRa.isHPCRP() -> findNavController().navigate(
                R.id.so1CrpExclusiveOfferFragment,
                bundleOf("offer" to cynoRa, "detail" to detail, "trackingSource" to "Home")
            )
            cynoRa.isHPDataLat() || cynoRa.isHPRbtLat() -> findNavController().navigate(
                R.id.so1HpDataRbtLatFragment,
                bundleOf("offer" to cynoRa, "detail" to detail)
            )
            else -> banner.bannerLinkType?.let { linkType ->
                banner.bannerLink?.takeIf { it.isNotEmpty() }?.let { openUrl(BasicUrlModel(it, linkType)) }
            }
        }
    }

    companion object
}
