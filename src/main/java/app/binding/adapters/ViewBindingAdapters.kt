/*
 * Top-level functions that apply bound values to views. Most take a nullable list and, when it is
 * present, attach a newly built RecyclerView or slider adapter holding it and the screen's
 * listener or navigator; in most of them a null list leaves the current adapter as it is. Others
 * set colours, padding, IME actions and click guards, or attach text watchers that pass each edit
 * to a listener or view model. addDebouncedTextWatcher schedules DelayedTextChangeTask for the
 * settled text. @JvmName with @JvmMultifileClass compiles these functions into the one Java facade
 * class ViewBindingAdapters.
 */
@file:JvmName("ViewBindingAdapters")
@file:JvmMultifileClass

package app.binding.adapters

import my.com.selmezo.hotlink.model.AddOnItem
import addon.AddOnActions
import addon.AddOnsRecyclerViewAdapter
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseViewModel
import app.billing.BillPagerAdapter
import bills.BillsViewModel
import jaltania.StatementsAdapter
import app.spinwheel.GiveawayPopUpAdapter
import my.com.selmezo.hotlink.model.GiveawayEventResponse
import category.CategoryAdapter
import category.CategoryClickListener
import my.com.selmezo.hotlink.model.Deals
import categorylist.CategoryListAdapter
import categorylist.CategoryListItem
import collapsible.CollapsibleAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.androidx.viewmodel.ext.android.getViewModel
import internet.InternetViewModel
import com.pdfview.PDFView
import com.smarteist.autoimageslider.SliderView
import androidx.core.content.ContextCompat
import ralvoVel.LocationAdapter
import ralvoVel.RalvoVelNavigator
import my.com.selmezo.hotlink.model.DealDetails
import details.DetailsItem
import details.list.DetailsListAdapter
import app.welvizo.WelviZoAdapter
import app.plan.usecase.WelviZoItem
import app.welvizo.WelviZoItemNavigator
import esim.progress.ESimChecklistAdapter
import esim.progress.ESimItem
import my.com.selmezo.hotlink.model.WalletGroup
import wallet.WalletGroupAdapter
import esim.ESimStepAdapter
import app.estatement.EStatementAdapter
import my.com.selmezo.hotlink.model.EStatementItem
import app.estatement.EStatementNavigator
import my.com.selmezo.hotlink.model.FavouriteLocation
import app.location.FavouriteLocationAdapter
import app.location.LandingPageQuickLinkItemNavigator as FavouriteLocationItemNavigator
import fnf.FnfHeader
import fnf.FnfHeaderAdapter
import fnf.FnfItem
import fnf.FnfListAdapter
import fnf.FnfView
import app.renroto.RenroToAdapter
import groups.ItemGroup
import groups.ItemGroupAdapter
import my.com.selmezo.hotlink.model.CarouselBannerItem
import app.herobanner.ActionContract
import app.herobanner.HeroBannerSliderAdapter
import app.preferences.loadBackground
import app.preferences.loadBlurredImage
import app.preferences.loadGrayscaleImage
import coil.imageLoader
import app.preferences.loadImageWithSvg
import app.preferences.loadMaskedImage
import app.preferences.loadResourceImage
import inbox.InboxAdapter
import my.com.selmezo.hotlink.model.InboxItem
import inbox.InboxItemNavigator
import app.internet.passes.PassesAdapter
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import calvirel.products.CalviRelProductAdapter
import calvirel.products.CalviRelProductNavigator
import items.DefaultListAdapter
import items.ListItem
import hotlink.quicklink.LandingPageQuickLinkAdapter
import hotlink.quicklink.LandingPageQuickLinkItemNavigator
import hotlink.quicklink.NewToHotlinkQuickLinkItemAdapter
import hotlink.quicklink.HeaderState
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem
import hotlink.quicklink.NewToHotlinkQuickLinkSectionAdapter
import my.com.selmezo.hotlink.model.LastPurchase
import app.lastpurchase.LastPurchasePassAdapter
import app.viewmodel.lifestyle.PartnerIconAdapter
import app.viewmodel.lifestyle.LifestyleFeaturesAdapter
import my.com.selmezo.hotlink.model.ShopModel
import app.viewmodel.lifestyle.ShopItemListener
import loan.CreditLoanAdapter
import loan.DataLoanAdapter
import my.com.selmezo.hotlink.model.SosDenomination
import loan.TopUpView
import login.MsisdnListener
import login.TacListener
import rewards.OnDotClickListener
import maincategory.MainCategoryItem
import maincategory.MainCategoryListAdapter
import app.ui.passes.PassesAdapter as MuPassesAdapter
import my.com.selmezo.hotlink.model.SegmentOfOne
import mu.passes.MuPassesOfferAdapter
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.ESimCheckList
import my.com.selmezo.hotlink.model.ImageUrlOrResource
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.LoyaltyRewardsItem
import my.com.selmezo.hotlink.model.PaymentAmountDenomination
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.hotlink.model.PrepaidProductData
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotItems
import my.com.selmezo.maxishotlinkui.ui.internet.InternetFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import my.com.selmezo.maxishotlinkui.util.CustomTicketView
import my.com.selmezo.maxishotlinkui.util.DottedSeekBar
import my.com.selmezo.maxishotlinkui.util.LockableNestedScrollView
import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel
import app.rewards2.MyRewardsAdapter
import app.rewards2.RewardsContract
import app.page.MuPassesNavigator
import elritix.ElriTixListener
import app.elritix.SessionAware
import reportissue.ReportIssueViewModel
import app.passes.PassesNavigator
import app.topup.ui.OnPaymentAmountSelectedListener
import app.topup.ui.PaymentAmountDenominationAdapter
import ui.listener.SubscriptionGroupAdapter
import ui.listener.ItemViewCallback
import ui.listener.SubscriptionAdapter
import my.com.selmezo.hotlink.model.PostpaidDataBalance
import app.postpaid.plan.MoreInfoAdapter
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import app.postpaid.plan.PostpaidPlanAdapter
import app.postpaid.plan.RateItemListener
import app.postpaid.PostpaidPlanItem
import postpaid.ui.HighlightsAdapter
import postpaid.ui.PlanSliderAdapter
import postpaid.ui.PostpaidPlanViewModel
import rewards.OnPreferenceCategoriesClickedListener
import rewards.OnPreferenceSubcategoriesClickedListener
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory
import my.com.selmezo.hotlink.model.RewardsPreferenceItem
import rewards.RewardsPreferenceCategoriesAdapter
import rewards.RewardsPreferenceSubcategoriesAdapter
import quicklink.LoadingContract
import quicklink.QuickLinkAdapter
import quicklink.QuickLinkCategoryAdapter
import my.com.selmezo.hotlink.model.QuickLink
import my.com.selmezo.hotlink.model.QuickLinkCategory
import my.com.selmezo.hotlink.model.QuickLinkItem
import quicktopup.QuickTopUpAdapter
import quicktopup.QuickTopUpListener
import my.com.selmezo.hotlink.model.QuickTopUpResponseData
import my.com.selmezo.hotlink.model.GetRatePlanDetails.Highlights
import app.rateplan.ui.WelviZoSlidesAdapter
import app.rateplan.ui.WelviZoViewModel
import app.rateplan.ui.RatePlanHighlightsAdapter
import my.com.selmezo.hotlink.model.NjjReentryPointItem
import app.reentry.ReentryPointAdapter
import app.reentry.ReentryPointClickListener
import replacelocation.FavouriteLocationAdapter as ReplaceLocationAdapter
import replacelocation.ReplaceLocationItemNavigator
import androidx.core.content.res.ResourcesCompat
import app.resources2.AnimationResources
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.DimenRes
import my.com.selmezo.hotlink.R
import app.resources2.ResourceIdsPrimary2
import dialog.RewardsAdapter
import app.rewards.RewardAdapter
import my.com.selmezo.hotlink.model.Reward
import app.rewards.RewardsActions
import my.com.selmezo.hotlink.model.RewardsFilter
import app.detail.RewardsFilterAdapter
import app.detail.RewardsFilterNavigator
import rewards.history.RewardsRevampMyRewardAdapter
import rewards.history.PostpaidPlanItemNavigator
import roaming.RoamingListener
import roaming.RoamingListAdapter
import my.com.selmezo.hotlink.model.RoamingItem
import roaming.RoamingSearchAdapter
import roaming.RoamingCountryAdapter
import roaming.RoamingCountryNavigator
import my.com.selmezo.hotlink.model.RoamingCountry
import roaming.RoamingCountrySearchAdapter
import app.roaming2.PostpaidRoamingPlanAdapter
import app.roaming2.PrepaidRoamingPlanAdapter
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse
import app.roaming2.RoamingPlanSelectionListener
import app.searchlocation.SearchLocationAdapter
import app.searchlocation.SearchLocationItemNavigator
import com.google.android.libraries.places.api.model.AutocompletePrediction
import my.com.selmezo.hotlink.model.CreditBalance
import app.segment.SegmentCriteriaAdapter
import app.segment.SegmentInformationAdapter
import app.segment.SegmentPopupIntroAdapter
import listener.BoosterSelectionListener
import my.com.selmezo.hotlink.model.Item
import my.com.selmezo.hotlink.model.EligiblePasses
import app.shop.RewardInternetPassesAdapter
import app.shop.ShopContract
import shop.item.ShopItemAdapter
import shop.item.ShopItemNavigator
import simplelist.SimpleItem
import simplelist.SimpleListAdapter
import app.guide.GuideAdapter
import my.com.selmezo.hotlink.model.GuideItem
import app.topup2.TopUpAmountAdapter
import app.topup2.TopUpAmountSelectedListener
import topup.method.OnTopUpMethodSelectedListener
import my.com.selmezo.hotlink.model.TopUpMethod
import paymentdetails.PaymentDetails
import topup.method.TopUpMethodAdapter
import topupoffer.OnTopUpOfferSelectedListener
import topupoffer.TopUpOfferAdapter
import lorvizo.LorviZoModelAdapter
import lorvizo.OfferListAdapter
import lorvizo.TroubleshootIssueListAdapter
import my.com.selmezo.hotlink.model.LorviZoModel
import my.com.selmezo.hotlink.model.Vouchers
import voucher.VoucherClickListener
import voucher.VoucherListAdapter
import voucher.VoucherViewModel
import app.whatshot.WhatsHotAdapter
import app.whatshot.HomeContract
import java.io.File
import java.util.Timer

/**
 * The light theme uses the brand colour on the brand track, and the dark theme a black indicator
 * on the dark track. Both colours are resolved through the indicator's own context.
 */
fun setProgressIndicatorTheme(circularProgressIndicator: CircularProgressIndicator, isDarkTheme: Boolean) {
    if (!isDarkTheme) {
        circularProgressIndicator.setIndicatorColor(ContextCompat.getColor(circularProgressIndicator.context, ColorRes.brand))
        circularProgressIndicator.setTrackColor(ContextCompat.getColor(circularProgressIndicator.context, ColorRes.brandTrack))
    } else {
        circularProgressIndicator.setIndicatorColor(ContextCompat.getColor(circularProgressIndicator.context, android.R.color.black))
        circularProgressIndicator.setTrackColor(ContextCompat.getColor(circularProgressIndicator.context, ColorRes.darkTrack))
    }
}

/**
 * The adapter gets the RecyclerView's context for its rows, so no separate context has to be
 * bound.
 */
fun setRalvoVelAdapter(recyclerView: RecyclerView, list: List<DealDetails.Location>?, ralvoVelNavigator: RalvoVelNavigator) {
    list?.also {
        recyclerView.adapter = LocationAdapter(recyclerView.context, it, ralvoVelNavigator)
    }
}

fun setInternetDiscountAdapter(
    recyclerView: RecyclerView,
    list: List<Vouchers.Voucher>?,
    onInternetDiscountClickedListener: VoucherClickListener
) {
    list?.let {
        val adapter = VoucherListAdapter(it, onInternetDiscountClickedListener)
        recyclerView.adapter = adapter
    }
}

/**
 * useNewLayout is passed straight to RewardAdapter with the view's context, so it is fixed for
 * that adapter until the next bind with a list.
 */
fun setRewardsAdapter(
    recyclerView: RecyclerView,
    list: List<Reward>?,
    onRewardClicked: RewardsActions,
    useNewLayout: Boolean
) {
    list?.let {
        recyclerView.adapter = RewardAdapter(recyclerView.context, it, onRewardClicked, useNewLayout)
    }
}

/**
 * The barcode is built at imageView.width pixels as read at bind time, so it depends on the view
 * already being laid out. If createVoucherBarcode returns null, the previous image stays.
 */
fun setBarcodeImage(imageView: ImageView, barcodeFormat: String, voucherCode: String) {
    val bitmap = createVoucherBarcode(barcodeFormat, voucherCode, imageView.width)
    bitmap?.apply { imageView.setImageBitmap(this) }
}

fun setRewardInternetPassAdapter(
    recyclerView: RecyclerView,
    list: List<EligiblePasses>?,
    onRewardInternetPassClickListener: ShopContract
) {
    list?.let {
        recyclerView.adapter = RewardInternetPassesAdapter(recyclerView.context, it, onRewardInternetPassClickListener)
    }
}

/**
 * A new SimpleListAdapter is attached first and then filled through setItems, so each bind with a
 * list starts from a fresh adapter.
 */
fun setSimpleListAdapter(recyclerView: RecyclerView, list: List<SimpleItem>?) {
    list?.let {
        val adapter = SimpleListAdapter()
        recyclerView.adapter = adapter
        adapter.setItems(it)
    }
}

/**
 * Nothing is bound while the fragment is null. The TabLayout is taken from the fragment's binding.
 */
fun setBillTabs(
    viewPager2: ViewPager2,
    fragment: BillFragment?,
    lineChargesLatestResponse: LineChargesLatestResponse?,
    postpaidBillingHistory: PostpaidBillsDetails?,
    billsStatementsResponse: BillsStatementsResponse?,
    billsPaymentsResponse: BillsPaymentsResponse?,
    postpaidAccountSummaries: PostpaidAccountDetail.AccountDetail?,
    unbilledBills: LineChargesUnbilledResponse?,
    billsMethodsResponse: BillsMethodsResponse?,
    showBottomNavBar: Boolean?
) {
    // BillPagerAdapter is built from the fragment, so its pages belong to that fragment.
    // TabLayoutMediator then links the tab layout in the fragment's binding to the pager, and
    // attach() creates one tab per page, each titled by setBillTabTitle.
    fragment?.let { nonNullFragment ->
        val billPagerAdapter = BillPagerAdapter(
            nonNullFragment,
            lineChargesLatestResponse,
            postpaidBillingHistory,
            billsPaymentsResponse,
            billsStatementsResponse,
            postpaidAccountSummaries,
            unbilledBills,
            billsMethodsResponse,
            showBottomNavBar
        )

        viewPager2.adapter = billPagerAdapter

        TabLayoutMediator(
            nonNullFragment.binding.tabLayout,
            viewPager2
        ) { tab, position ->
            setBillTabTitle(viewPager2, tab, position)
        }.attach()
    }
}

private fun setBillTabTitle(
    pager: ViewPager2,
    tab: TabLayout.Tab,
    position: Int
) {
    // Only pages 0, 1 and 2 get a title; a tab for any later position is left without text.
    // Example: position 1 takes the billTabSecond string from the pager's context.
    when (position) {
        0 -> tab.setText(pager.context.getString(ResourceIdsPrimary2.billTabFirst))
        1 -> tab.setText(pager.context.getString(ResourceIdsPrimary2.billTabSecond))
        2 -> tab.setText(pager.context.getString(ResourceIdsPrimary2.billTabThird))
    }
}

fun setDataBalanceAdapter(
    recyclerView: RecyclerView,
    oldList: List<Product>?,
    passesNavigator: PassesNavigator?,
    analyticsManager: AnalyticsTracker,
    dataManager: ApiFacade,
    primaryPlan: DataBalance?,
    secondaryPlans: List<OfferTypeDependencies>?
) {
    // Both the product list and the navigator must be present, or the current adapter stays. The
    // primary balance and secondary plans may be null and are passed on as they are.
    if (oldList != null && passesNavigator != null) {
        val adapter = PassesAdapter(
            passesNavigator,
            analyticsManager,
            dataManager,
            oldList,
            primaryPlan,
            secondaryPlans
        )
        recyclerView.adapter = adapter
    }
}

fun bindWhatsHotPager(viewPager2: ViewPager2, fragment: RewardsRevampLandingFragment?, whatsHotData: WhatsHotItems?) {
    // Nothing happens until both the data and the fragment are present; the pager setup itself is
    // left to the fragment's setupWhatsHotPager.
    whatsHotData?.let { items ->
        fragment?.setupWhatsHotPager(viewPager2, items)
    }
}

fun bindInternetPager(
    viewPager2: ViewPager2,
    fragment: InternetFragment?,
    prepaidInternetData: PrepaidProductData?,
    postpaidInternetData: PostProductGroup?
) {
    // The view model is looked up from the fragment through Koin's getViewModel. Prepaid and
    // postpaid data are handled independently: if both are present, bindPrepaidProducts runs first
    // and showPostProductGroup second, on the same pager.
    fragment?.let {
        prepaidInternetData?.let {
            fragment.getViewModel<InternetViewModel>().bindPrepaidProducts(viewPager2, it)
        }
        postpaidInternetData?.let {
            fragment.getViewModel<InternetViewModel>().showPostProductGroup(viewPager2, it)
        }
    }
}

fun setItemGroupAdapter(recyclerView: RecyclerView, itemGroup: ItemGroup?) {
    // A null itemGroup, or a null result from getItems, leaves the view unchanged.
    itemGroup?.getItems()?.let {
        recyclerView.adapter = ItemGroupAdapter(it)
    }
}

fun setDefaultAdapter(recyclerView: RecyclerView, list: List<ListItem>?) {
    val adapter = DefaultListAdapter()
    list?.let {
        recyclerView.adapter = adapter
        adapter.setItems(it)
    }
}

fun setRoamingAdapter(
    recyclerView: RecyclerView,
    roamingPlans: List<RoamingItem>?,
    searchText: String?,
    roamingNavigator: RoamingListener
) {
    // The search adapter comes first in the ConcatAdapter, so it is position 0 and the plans
    // follow. A null searchText is passed on as an empty string.
    roamingPlans?.let {
        val searchViewAdapter = RoamingSearchAdapter(searchText ?: "", roamingNavigator)
        val generalInformationAdapter =
            RoamingListAdapter(roamingPlans, roamingNavigator)
        recyclerView.adapter = ConcatAdapter(searchViewAdapter, generalInformationAdapter)
    }
}

fun setPastBillAdapter(recyclerView: RecyclerView, statements: List<BillsStatementsResponse.Bills>?, pastBillViewModel: BillsViewModel) {
    // The adapter is created on every call but attached only when statements is non-null.
    // submitStatements runs after attaching.
    val statementAdapter = StatementsAdapter(pastBillViewModel)
    statements?.let {
        recyclerView.adapter = statementAdapter
        statementAdapter.submitStatements(statements)
    }
}

/**
 * The past bill page's payments; a null list leaves the old adapter in place.
 */
fun setPaymentsAdapter(recyclerView: RecyclerView, payments: List<BillsPaymentsResponse.PaymentList>?) {
    payments?.let { recyclerView.adapter = jaltania.PaymentsAdapter(it) }
}

fun setRoamingCountryAdapter(
    recyclerView: RecyclerView,
    roamingCountries: List<RoamingCountry?>?,
    searchText: String?,
    roamingCountryNavigator: RoamingCountryNavigator
) {
    // As in setRoamingAdapter, the search adapter heads the ConcatAdapter. The country list may
    // hold null entries, which are passed to RoamingCountryAdapter as they are. Only the search
    // adapter gets the navigator.
    roamingCountries?.let {
        val searchViewAdapter = RoamingCountrySearchAdapter(searchText ?: "", roamingCountryNavigator)
        val generalInformationAdapter = RoamingCountryAdapter(roamingCountries)
        recyclerView.adapter = ConcatAdapter(searchViewAdapter, generalInformationAdapter)
    }
}

fun setScrollableState(lockableNestedScrollView: LockableNestedScrollView, scrollable: Boolean) {
    lockableNestedScrollView.scrollable = scrollable
}

fun setProgressPercent(progressBar: CircularProgressIndicator, total: Int?, current: Int?) {
    // Both values must be present, or the indicator keeps its progress. The percentage is computed
    // in doubles and truncated: current 3 of total 8 gives 37.5, shown as 37. The true flag makes
    // setProgressCompat animate to the new value.
    if (total != null && current != null) {
        try {
            val percent = (current.toDouble() / total * 100).toInt()
            progressBar.setProgressCompat(percent, true)
        } catch (nfe: NumberFormatException) {
        } catch (ae: ArithmeticException) {
        }
    }
}

fun setSearchLocationAdapter(
    recyclerView: RecyclerView,
    list: List<AutocompletePrediction>?,
    searchLocationItemNavigator: SearchLocationItemNavigator
) {
    list?.also {
        recyclerView.adapter = SearchLocationAdapter(it, searchLocationItemNavigator)
    }
}

fun setLandingQuickLinkAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkItem>?,
    landingPageQuickLinkItemNavigator: LandingPageQuickLinkItemNavigator
) {
    list?.also {
        // toMutableList gives the adapter its own mutable copy, so changes made through the
        // adapter do not reach the bound list.
        recyclerView.adapter = LandingPageQuickLinkAdapter(list.toMutableList(), landingPageQuickLinkItemNavigator)
    }
}

fun setCategoryAdapter(
    recyclerView: RecyclerView,
    list: List<Deals.Category>?,
    onCategoryClickListener: CategoryClickListener,
    selectedPosition: Int
) {
    list?.let {
        // The adapter is created only on the first bind. Later binds keep its original list and
        // only update the scroll position and selectedPosition.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = CategoryAdapter(list, onCategoryClickListener)
        }

        // Positions 0 and 1 are not scrolled to; from 2 up, the list jumps so the chosen item is
        // in view. The cast that follows assumes the adapter already on the view is a
        // CategoryAdapter.
        if (selectedPosition > 1) {
            recyclerView.scrollToPosition(selectedPosition)
        }
        (recyclerView.adapter as CategoryAdapter).selectedPosition = selectedPosition
    }
}

fun setLastPurchasePassAdapter(
    recyclerView: RecyclerView,
    list: List<LastPurchase>?,
    onLastPurchasePassClickListener: app.lastpurchase.LandingPageQuickLinkItemNavigator
) {
    list?.let {
        recyclerView.adapter = LastPurchasePassAdapter(it, onLastPurchasePassClickListener, recyclerView.context)
    }
}

fun setDetailsListAdapter(
    recyclerView: RecyclerView,
    profileList: List<DetailsItem>?
) {
    profileList?.let {
        recyclerView.adapter = DetailsListAdapter(it)
    }
}

fun setLifestyleAdapter(
    recyclerView: RecyclerView,
    list: List<ShopModel>?,
    onLifestyleFeatureOnClickListener: ShopItemListener
) {
    list?.also {
        // A vertical LinearLayoutManager is set on every bind, replacing any layout manager from
        // the layout. The adapter also receives the RecyclerView itself.
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        val lifestyleFeatureAdapter = LifestyleFeaturesAdapter(recyclerView, it, onLifestyleFeatureOnClickListener)
        recyclerView.adapter = lifestyleFeatureAdapter
    }
}

fun setWelviZoAdapter(
    recyclerView: RecyclerView,
    list: List<WelviZoItem>?,
    welviZoItemNavigator: WelviZoItemNavigator
) {
    // The adapter is built on every call but attached only with a list, and it is filled through
    // setItems after attaching.
    val shopItemAdapter = WelviZoAdapter(welviZoItemNavigator)
    list?.also {
        recyclerView.adapter = shopItemAdapter
        shopItemAdapter.setItems(it)
    }
}

fun setPlanAdapter(
    recyclerView: RecyclerView,
    list: List<ShopModel>?,
    shopItemNavigator: ShopItemNavigator?
) {
    list?.also {
        // Both the list and the navigator are needed; if either is null, the current adapter
        // stays.
        shopItemNavigator?.also {
            val shopItemAdapter = ShopItemAdapter(shopItemNavigator, list)
            recyclerView.adapter = shopItemAdapter
        }
    }
}

fun bindHeroSlider(sliderView: SliderView, viewModel: WelviZoViewModel) {
    // The slider is moved to viewModel.selectedPlanIndex, and onPlanSelected is called for that
    // page directly, so the view model's selection matches the first page shown. Later page
    // changes go to onPlanSelected and then onSliderPageChanged; the start page is not reported to
    // onSliderPageChanged. Example: with selectedPlanIndex 2 the slider opens on page 2, and
    // onPlanSelected(2) runs once at bind.
    sliderView.setSliderAdapter(WelviZoSlidesAdapter(viewModel))
    val position = viewModel.selectedPlanIndex
    sliderView.setCurrentPagePosition(position)
    viewModel.onPlanSelected(position)

    sliderView.setCurrentPageListener { nextPosition ->
        viewModel.onPlanSelected(nextPosition)
        viewModel.onSliderPageChanged(nextPosition)
    }
}

fun setSliderScrollTime(sliderView: SliderView, seconds: Int) {
    sliderView.setScrollTimeInSec(seconds)
}

fun setDataLoanAdapter(
    recyclerView: RecyclerView,
    list: List<SosDenomination.DataLoanItem>?,
    onLoanItemSelectedListener: TopUpView
) {
    val adapter = DataLoanAdapter(onLoanItemSelectedListener)
    // The isNotEmpty() == true check treats null and empty alike, and either one keeps the current
    // adapter. The adapter is built before the check, attached, then filled.
    if (list?.isNotEmpty() == true) {
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setQuickItemsAdapter(recyclerView: RecyclerView, list: List<Highlights>?) {
    list?.also {
        // The highlights are given to the constructor and passed again through setItems after
        // attaching.
        val adapter = RatePlanHighlightsAdapter(list)
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setManageLocationAdapter(
    recyclerView: RecyclerView,
    list: List<FavouriteLocation>?,
    manageLocationItemNavigator: ReplaceLocationItemNavigator
) {
    list?.also {
        recyclerView.adapter = ReplaceLocationAdapter(it, manageLocationItemNavigator)
    }
}

fun setCreditLoanAdapter(
    recyclerView: RecyclerView,
    list: List<SosDenomination.CreditLoanItem>?,
    onLoanItemSelectedListener: TopUpView
) {
    val adapter = CreditLoanAdapter(onLoanItemSelectedListener)
    list?.also {
        // Same rule as setDataLoanAdapter: a null or empty list keeps the current adapter.
        if (it.isNotEmpty()) {
            recyclerView.adapter = adapter
            adapter.setItems(it)
        }
    }
}

fun setLayoutSelectedBackground(layout: RelativeLayout?, layoutSelectedBackground: Boolean?) {
    // A null layout or a null flag leaves everything unchanged. A selected layout gets the
    // selected background and stops taking clicks, so a tap on the current choice is not handled.
    // An unselected layout becomes clickable again.
    if (layout == null) return
    layoutSelectedBackground?.also {
        if (it) {
            layout.background = layout.context.getDrawable(AppDrawables.layoutSelectedBackground)
            layout.isClickable = false
        } else {
            layout.background = layout.context.getDrawable(AppDrawables.layoutUnselectedBackground)
            layout.isClickable = true
        }
    }
}

fun setImeEditorAction(editText: EditText, isAppend: Boolean, onClickListener: View.OnClickListener) {
    // With isAppend set, the keyboard offers a Done action; otherwise it offers none.
    editText.imeOptions = if (isAppend) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NONE
    editText.setOnEditorActionListener { v, _, event ->
        if (isAppend) {
            // Soft keyboards send a null event, and a hardware Enter sends a down and then an up.
            // Firing on null or ACTION_UP therefore runs the listener once per press.
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                onClickListener.onClick(v)
            }
        }
        // The action is reported as handled even when isAppend is false, so no editor action
        // reaches the default handling.
        true
    }
}

fun setFilterAdapter(
    recyclerView: RecyclerView,
    dialogTag: String,
    list: List<RewardsFilter>?,
    selectedPosition: Int,
    rewardsRevampFilterAlertDialogNavigator: RewardsFilterNavigator
) {
    list?.also { myList ->
        recyclerView.adapter = RewardsFilterAdapter(dialogTag, rewardsRevampFilterAlertDialogNavigator, myList, selectedPosition)
    }
}

fun setMyRewardsAdapter(
    recyclerView: RecyclerView,
    list: List<RewardsRevampMyRewardsModel>?,
    rewardsRevampMyRewardsItemNavigator: RewardsContract
) {
    list?.let {
        recyclerView.adapter = MyRewardsAdapter(rewardsRevampMyRewardsItemNavigator, it)
    }
}

fun setStartDrawable(view: TextView, drawable: Drawable) {
    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

fun setSubmitAction(editText: EditText, onClickListener: View.OnClickListener) {
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickListener.onClick(v)
            return@OnEditorActionListener true
        }
        false
    })
}

fun setNewToHotlinkSectionAdapter(
    recyclerView: RecyclerView,
    list: List<NewToHotlinkQuickLinkItem>?,
    newToHotlinkQuickLinkItemNavigator: HeaderState
) {
    list?.also {
        recyclerView.adapter = NewToHotlinkQuickLinkSectionAdapter(list, newToHotlinkQuickLinkItemNavigator)
    }
}

fun setTopUpAmountAdapter(
    recyclerView: RecyclerView,
    list: List<PaymentAmountDenomination>?,
    onTopUpAmountSelectedListener: TopUpAmountSelectedListener
) {
    list?.also {
        recyclerView.adapter = TopUpAmountAdapter(onTopUpAmountSelectedListener, it)
    }
}

fun setNjjReentryAdapter(
    recyclerView: RecyclerView,
    list: List<NjjReentryPointItem>?,
    onNjjReentryPointClickListener: ReentryPointClickListener
) {
    list?.also {
        recyclerView.adapter = ReentryPointAdapter(it, onNjjReentryPointClickListener)
    }
}

fun setTopUpMethodAdapter(
    recyclerView: RecyclerView,
    list: List<*>?,
    onTopUpMethodSelectedListener: OnTopUpMethodSelectedListener
) {
    val topUpMethodAdapter = TopUpMethodAdapter(onTopUpMethodSelectedListener)
    // Each element must be either PaymentDetails or TopUpMethod; any other type fails the cast
    // with ClassCastException.
    list?.also {
        recyclerView.adapter = topUpMethodAdapter
        // The top-up screen's cards come as PaymentDetails: each row shows the card's label and
        // icon, as a guide when an offer applies to it.
        topUpMethodAdapter.setMethods(list.map { item ->
            if (item is PaymentDetails) TopUpMethod(item.label, 0, item.iconUrl, isGuide = item.hasOffer) else item as TopUpMethod
        })
    }
}

// The view is disabled after its first click.
fun setClickOnceListener(view: View, onClickListener: View.OnClickListener) {
    // The listener runs before the view is disabled, so the view ends disabled even if the
    // listener enables it. Nothing here enables it again.
    view.setOnClickListener {
        onClickListener.onClick(view)
        view.isEnabled = false
    }
}

fun setTopUpOfferAdapter(
    recyclerView: RecyclerView,
    list: List<SegmentOfOne.TopUpOffer>?,
    onTopUpOfferSelected: OnTopUpOfferSelectedListener
) {
    list?.also {
        // A new adapter is attached on every bind with a list, and setOffers fills it after
        // attaching.
        val adapter = TopUpOfferAdapter(onTopUpOfferSelected)
        recyclerView.adapter = adapter
        adapter.setOffers(list)
    }
}

fun setDottedSeekBar(
    seekBar: DottedSeekBar,
    dots: List<Int>?,
    dotsDrawable: List<Int>?,
    thumbDraggable: Boolean,
    isPostpaidActive: Boolean,
    rewards: LoyaltyRewardsItem?,
    onDotClickListener: OnDotClickListener,
    animate: Boolean
) {
    // rewards, dots and dotsDrawable must all be present, or the bar is left as it was. The dots
    // are copied into an IntArray, and invalidate() after the setters makes the bar redraw with
    // the new values.
    if (rewards != null && dots != null && dotsDrawable != null) {
        seekBar.setDots(dots.toIntArray())
        seekBar.setDotsDrawable(dotsDrawable)
        seekBar.setThumbDraggable(thumbDraggable)
        seekBar.setIsPostpaidActive(isPostpaidActive)
        seekBar.setRewards(rewards)
        seekBar.setListener(onDotClickListener)
        seekBar.invalidate()
    }
}

fun setTextListAdapter(recyclerView: RecyclerView, list: List<GuideItem>?) {
    list?.also {
        // A new GuideAdapter is attached, then given the guides through setGuides.
        val adapter = GuideAdapter()
        recyclerView.adapter = adapter
        adapter.setGuides(it)
    }
}

fun setDebouncedClickListener(view: View, onClickListener: View.OnClickListener) {
    view.setOnClickListener(DebouncedClickListener(view, 500L, onClickListener))
}

fun setGuardedClickListener(view: View, onClickListener: View.OnClickListener) {
    view.setOnClickListener(GuardedClickListener(onClickListener))
}

fun setLorviZoModelAdapter(
    recyclerView: RecyclerView,
    list: List<LorviZoModel>?,
    lorviZoNavigator: OfferListAdapter
) {
    list?.also {
        val adapter = LorviZoModelAdapter(lorviZoNavigator)
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setMuPassesAdapter(
    recyclerView: RecyclerView,
    list: List<Product>?,
    passesNavigator: PassesNavigator?,
    analyticsManager: AnalyticsTracker,
    primaryPlan: DataBalance?,
    secondaryPlans: List<OfferTypeDependencies>?
) {
    list?.also { myList ->
        passesNavigator?.also { myNavigator ->
            val adapter = MuPassesAdapter(myNavigator, analyticsManager)
            recyclerView.adapter = adapter
            adapter.setPasses(myList, primaryPlan, secondaryPlans)
        }
    }
}

fun setCollapsibleAdapter(recyclerView: RecyclerView, list: List<LineChargesUnbilledResponse.BillingDetail>?) {
    // The adapter is built on every call but attached only when the billing details are non-null.
    val adapter = CollapsibleAdapter()
    list?.let {
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setPurchaseChecklist(recyclerView: RecyclerView, list: ESimCheckList?) {
    // Only the purchase-filtered part of the checklist is shown. A null checklist or a null
    // filtered list leaves the view unchanged.
    list?.purchaseFilteredCheckList?.also {
        recyclerView.adapter = ESimChecklistAdapter(it)
    }
}

fun setRewardCategoryAdapter(recyclerView: RecyclerView, list: List<Reward>?) {
    list?.also {
        recyclerView.adapter = RewardsAdapter(recyclerView.context, it)
    }
}

fun setReplacementChecklist(recyclerView: RecyclerView, list: ESimCheckList?) {
    // The counterpart of setPurchaseChecklist, showing replacementFilteredCheckList instead.
    list?.replacementFilteredCheckList?.also {
        recyclerView.adapter = ESimChecklistAdapter(it)
    }
}

fun setVerticalPadding(view: View, verticalPadding: Float) {
    // The same value is used for top and bottom, truncated rather than rounded to whole pixels:
    // 12.7 gives 12. Left and right padding are kept.
    view.setPadding(view.paddingLeft, verticalPadding.toInt(), view.paddingRight, verticalPadding.toInt())
}

fun setLifestyleItemsAdapter(recyclerView: RecyclerView, list: List<String>?) {
    list?.also {
        // The layout manager is horizontal and is replaced on every bind with a list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // The decoration is added only if none of the current ones is a SpacingItemDecoration, so
        // rebinding does not stack spacing.
        if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is SpacingItemDecoration }) {
            recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView.context))
        }
        recyclerView.adapter = PartnerIconAdapter(it)
    }
}

fun setEditTextBackgroundRes(view: EditText, isStartDrawableVisible: Boolean) {
    // The background chosen here depends on whether a start drawable is visible.
    if (isStartDrawableVisible) {
        view.setBackgroundResource(AppDrawables.editTextStartIconBackground)
    } else {
        view.setBackgroundResource(AppDrawables.editTextPlainBackground)
    }
}

fun setMainCategoryAdapter(recyclerView: RecyclerView, list: List<MainCategoryItem>?) {
    val adapter = MainCategoryListAdapter()
    list?.also {
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setEStatementAdapter(recyclerView: RecyclerView, list: List<EStatementItem>?, eStatementNavigator: EStatementNavigator) {
    list?.also {
        recyclerView.adapter = EStatementAdapter(list, eStatementNavigator)
    }
}

fun setPastRewardsAdapter(
    recyclerView: RecyclerView,
    list: List<Any>?,
    rewardsRevampPastRewardsItemNavigator: PostpaidPlanItemNavigator
) {
    list?.let {
        recyclerView.adapter = RewardsRevampMyRewardAdapter(rewardsRevampPastRewardsItemNavigator, it)
    }
}

fun setFavouriteLocationAdapter(
    recyclerView: RecyclerView,
    list: List<FavouriteLocation>?,
    favouriteLocationItemNavigator: FavouriteLocationItemNavigator
) {
    list?.also {
        recyclerView.adapter = FavouriteLocationAdapter(favouriteLocationItemNavigator, it)
    }
}

fun setTopUpAmountSelectedAdapter(
    recyclerView: RecyclerView,
    list: List<PaymentAmountDenomination>?,
    onTopUpAmountSelectedListener: OnPaymentAmountSelectedListener,
    textPlanAmount: Int
) {
    list?.also {
        val topUpMethodAdapter = PaymentAmountDenominationAdapter(onTopUpAmountSelectedListener, it)
        // The adapter is attached before any item is selected.
        recyclerView.adapter = topUpMethodAdapter

        // Automatically select the denomination item whose amount equals textPlanAmount.
        if (textPlanAmount != 0) {
            // selectAmount is called for every index whose amount matches, in list order. With
            // amounts 10, 30 and 50 and textPlanAmount 30, only index 1 is selected. A
            // textPlanAmount of 0 preselects nothing.
            it.indices.forEach { index ->
                val item: PaymentAmountDenomination = it[index]
                if (item.amount == textPlanAmount) {
                    topUpMethodAdapter.selectAmount(index)
                }
            }
        }
    }
}

fun setFnfAdapter(recyclerView: RecyclerView, list: List<FnfItem>?, fnfHeader: FnfHeader?, fnfNavigator: FnfView) {
    // Both the list and the header are needed. The header adapter comes first in the
    // ConcatAdapter, so it takes position 0.
    list?.let {
        fnfHeader?.let {
            recyclerView.adapter = ConcatAdapter(FnfHeaderAdapter(fnfHeader), FnfListAdapter(list, fnfNavigator))
        }
    }
}

fun setCalviRelProductAdapter(
    recyclerView: RecyclerView,
    list: List<PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product>?,
    navigator: CalviRelProductNavigator?,
    titles: List<PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory>?
) {
    // Plans, titles and navigator must all be present, or the current adapter stays.
    list?.also { plans ->
        titles?.also { title ->
            navigator?.also { nav ->
                recyclerView.adapter = CalviRelProductAdapter(nav, plans, title)
            }
        }
    }
}

fun setPostpaidInternetAdapter(
    recyclerView: RecyclerView,
    list: List<PostpaidDataBalance.SubscriptionGroup>?,
    postpaidInternetDetailNavigator: ItemViewCallback
) {
    // A new adapter is attached even when the list is null, and submitPlans is then not called.
    // The navigator is passed together with the plans, not to the constructor.
    val adapter = SubscriptionGroupAdapter()
    recyclerView.adapter = adapter
    list?.let { adapter.submitPlans(list, postpaidInternetDetailNavigator) }
}

fun setCategoryListAdapter(recyclerView: RecyclerView, list: List<CategoryListItem>?) {
    val adapter = CategoryListAdapter()
    list?.also {
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setOnItemSelectedAdapter(
    recyclerView: RecyclerView,
    list: List<Item>?,
    onItemSelectedListener: BoosterSelectionListener
) {
    list?.also { items ->
        recyclerView.adapter = RenroToAdapter(onItemSelectedListener, items)
    }
}

fun setCarouselAdapter(recyclerView: RecyclerView, list: List<GiveawayEventResponse.PopUpInfos>?) {
    list?.also {
        // GiveawayPopUpAdapter receives the RecyclerView as well as the pop-up list.
        recyclerView.adapter = GiveawayPopUpAdapter(recyclerView, it)
    }
}

fun setPostpaidPlanAdapter(
    recyclerView: RecyclerView,
    list: List<PostpaidPlanItem>?,
    postpaidPlanItemNavigator: RateItemListener
) {
    list?.also {
        recyclerView.adapter = PostpaidPlanAdapter(postpaidPlanItemNavigator, list)
    }
}

fun bindSecondSlider(sliderView: SliderView, viewModel: PostpaidPlanViewModel) {
    // Same order as bindHeroSlider, but the start page comes from getSelectedPosition. The slider
    // opens there and onPlanSelected runs once for it; later pages go to onPlanSelected, then
    // onSliderPageChanged.
    sliderView.setSliderAdapter(PlanSliderAdapter(viewModel))
    val position = viewModel.getSelectedPosition()
    sliderView.setCurrentPagePosition(position)
    viewModel.onPlanSelected(position)

    sliderView.setCurrentPageListener { nextPosition ->
        viewModel.onPlanSelected(nextPosition)
        viewModel.onSliderPageChanged(nextPosition)
    }
}

fun setWhatsHotAdapter(
    recyclerView: RecyclerView,
    whatsHotData: List<CarouselBannerItem>?,
    whatsHotItemNavigator: HomeContract,
    ratePlanName: String
) {
    val adapter = WhatsHotAdapter(whatsHotItemNavigator)
    // The adapter is attached before updateBanners, which receives the banners together with
    // ratePlanName.
    whatsHotData?.let {
        recyclerView.adapter = adapter
        adapter.updateBanners(it, ratePlanName)
    }
}

fun bindLottieWithDefault(lottieAnimationView: LottieAnimationView, url: String?) {
    // The failure listener is set before any load starts, so a failed load is recorded to
    // Crashlytics with the URL and the error message.
    lottieAnimationView.setFailureListener { e ->
        val exception = InputValidationException("HRA-9867 WelviZoHome app:animationUrl failed URL: $url with message: ${e.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
    // A null or empty URL falls back to the animation asset packaged with the app.
    if (!url.isNullOrEmpty()) {
        lottieAnimationView.setAnimationFromUrl(url)
    } else {
        lottieAnimationView.setAnimation("rewards.json")
    }
}

fun bindDiscountTextWatcher(et: EditText, internetDiscountViewModel: VoucherViewModel) {
    // Only delegates to bindSubmitOnEnter.
    bindSubmitOnEnter(et, internetDiscountViewModel)
}

fun bindSubmitOnEnter(
    et: EditText,
    internetDiscountViewModel: VoucherViewModel
) {
    // The keyboard is asked for a Done action, and onSubmitEditorAction decides what that action
    // does.
    et.imeOptions = EditorInfo.IME_ACTION_DONE
    et.setOnEditorActionListener { editTextView, actionId, event ->
        onSubmitEditorAction(internetDiscountViewModel, editTextView, actionId, event)
    }
}

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
private fun onSubmitEditorAction(
    viewModel: VoucherViewModel,
    editTextView: TextView,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    // Done stores the typed text in searchText first, then searches with the same text, and
    // consumes the action. Any other action returns false, so the default handling applies. The
    // key event is not read.
    return if (actionId == EditorInfo.IME_ACTION_DONE) {
        val content = editTextView.text.toString()

        viewModel.searchText.setValue(content)
        viewModel.searchVouchers(content)

        true
    } else {
        false
    }
}

fun setHighlightsAdapter(recyclerView: RecyclerView, list: List<GetRatePlanDetails.Highlights>?) {
    list?.also {
        recyclerView.adapter = HighlightsAdapter(it)
    }
}

/**
 * Each refresh runs checkLoggedInState with the activity of the root view found at bind time, which
 * loads the tokens, and with them the screen's data, again. A root outside an activity refreshes
 * nothing.
 */
fun setRefreshListener(swipeRefreshLayout: SwipeRefreshLayout, viewModel: BaseViewModel?) {
    // rootView is read once, at bind time, and every later refresh uses that root. A null view
    // model makes each refresh do nothing.
    swipeRefreshLayout.rootView?.let { root ->
        swipeRefreshLayout.setOnRefreshListener {
            var context = root.context
            // The context may be a ContextWrapper around the activity, such as a themed wrapper.
            // The loop follows baseContext until it reaches an Activity or a context that wraps
            // nothing.
            while (context !is Activity && context is ContextWrapper) context = context.baseContext
            (context as? Activity)?.let { viewModel?.checkLoggedInState(it) }
        }
    }
}

fun setMoreInfoAdapter(recyclerView: RecyclerView, list: List<GetRatePlanDetails.MoreInfo>?) {
    list?.also {
        recyclerView.adapter = MoreInfoAdapter(it)
    }
}

fun setCardShadowColor(cardView: CardView, isSelected: Boolean) {
    // outlineSpotShadowColor exists from API 28 (P); below that nothing is set and the card keeps
    // its shadow. Selected cards get the brand colour, others dark grey.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (isSelected)
            cardView.outlineSpotShadowColor = cardView.context.getColor(ColorRes.brand)
        else
            cardView.outlineSpotShadowColor = cardView.context.getColor(android.R.color.darker_gray)
    }
}

fun setRoamingPlanAdapter(
    recyclerView: RecyclerView,
    list: List<PostpaidRoamingPlanResponse.Catalog.Subcategory>?,
    onRoamingPlanSelectedListener: RoamingPlanSelectionListener
) {
    list?.also { plans ->
        recyclerView.adapter = PostpaidRoamingPlanAdapter(plans, onRoamingPlanSelectedListener)
    }
}

fun setUnderline(textView: TextView, shouldUnderline: Boolean) {
    if (shouldUnderline) {
        // The underline flag is OR-ed into the existing paint flags, so the others are kept.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        textView.paintFlags = 0
    }
}

fun setEditTextInt(et: EditText, groupSize: Int) {
    addGroupedTextWatcher(et, groupSize)
}

fun bindHeroBannerSlider(
    sliderView: SliderView,
    list: List<CarouselBannerItem>?,
    heroBannerNavigator: ActionContract,
    ratePlanName: String
) {
    // The banners and the rate plan name are set on the adapter before it is attached.
    // Auto-cycling is then turned on and started on every bind with a list.
    list?.let {
        val sliderAdapter = HeroBannerSliderAdapter(heroBannerNavigator)
        sliderAdapter.setBanners(list, ratePlanName)
        sliderView.setSliderAdapter(sliderAdapter)
        sliderView.setAutoCycle(true)
        sliderView.startAutoCycle()
    }
}

fun setPreferenceCategoriesAdapter(
    recyclerView: RecyclerView,
    list: List<RewardsPreferenceCategory>?,
    onPreferenceCategoriesClickedListener: OnPreferenceCategoriesClickedListener
) {
    list?.also {
        val adapter = RewardsPreferenceCategoriesAdapter(list, onPreferenceCategoriesClickedListener)
        recyclerView.adapter = adapter
    }
}

fun addElriTixWatcher(et: EditText, elriTixListener: ElriTixListener) {
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The listener is only told that the input changed, after each edit; no text is passed
            // to it.
            elriTixListener.onInputChanged()
        }
    })
}

fun setPreferenceSubcategoriesAdapter(
    recyclerView: RecyclerView,
    list: List<RewardsPreferenceItem>?,
    onPreferenceSubcategoriesClickedListener: OnPreferenceSubcategoriesClickedListener
) {
    list?.also {
        val adapter = RewardsPreferenceSubcategoriesAdapter(list, onPreferenceSubcategoriesClickedListener)
        recyclerView.adapter = adapter
    }
}

fun setHighlightTextColor(textView: TextView, highlighted: Boolean) {
    // Highlighted text takes the brand colour, and any other text plain black, resolved through
    // the view's context.
    textView.setTextColor(
        ContextCompat.getColor(textView.context, if (highlighted) ColorRes.brand else android.R.color.black)
    )
}

fun addMsisdnWatcher(et: EditText, msisdnListener: MsisdnListener) {
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The listener gets the whole current text after each edit.
            msisdnListener.onMsisdnChanged(s.toString())
            // The cursor is then moved to the end of the editable, so it sits after the last
            // character after every edit.
            et.setSelection(s.toString().length)
        }
    })
}

fun setMuPassOffersAdapter(
    recyclerView: RecyclerView,
    list: List<SegmentOfOne.Offer?>?,
    muPassesNavigator: MuPassesNavigator?,
    analyticsManager: AnalyticsTracker
) {
    // Both the list and the navigator are needed. Entries of the list may be null and are handed
    // to submitOffers as they are.
    list?.also { myList ->
        muPassesNavigator?.also { myNavigator ->
            val adapter = MuPassesOfferAdapter(myNavigator, analyticsManager)
            recyclerView.adapter = adapter
            adapter.submitOffers(myList)
        }
    }
}

fun setRoamingPlanSearchAdapter(
    recyclerView: RecyclerView,
    list: List<PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product>?,
    planName: String?,
    onRoamingPlanSelectedListener: RoamingPlanSelectionListener
) {
    // planName is required as well as the list; a null name leaves the view unchanged.
    list?.also { plans ->
        planName?.also { name ->
            recyclerView.adapter = PrepaidRoamingPlanAdapter(plans, name, onRoamingPlanSelectedListener)
        }
    }
}

fun addTacWatcher(et: EditText, tacListener: TacListener) {
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The whole current text, not just the change, goes to onTacChanged after each edit.
            tacListener.onTacChanged(s.toString())
        }
    })
}

fun setImageResourceFromId(imageView: ImageView, resourceId: Int) {
    loadResourceImage(imageView, resourceId)
}

fun setQuickLinkAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkCategory>?,
    onQuickLinkClickedListener: LoadingContract
) {
    list?.also {
        recyclerView.adapter = QuickLinkCategoryAdapter(list, onQuickLinkClickedListener)
    }
}

fun setTextAppearanceResource(textView: TextView, textAppearance: Int) {
    // TextViewCompat also applies the style on API levels below 23, where TextView has no
    // setTextAppearance(int).
    TextViewCompat.setTextAppearance(textView, textAppearance)
}

fun setQuickLinkAdapterAlt(
    recyclerView: RecyclerView,
    list: List<QuickLink>?,
    onQuickLinkClickedListener: LoadingContract
) {
    list?.also {
        recyclerView.adapter = QuickLinkAdapter(list, onQuickLinkClickedListener)
    }
}

fun addDebouncedTextWatcher(et: EditText, textChangedListener: DebouncedTextChangeListener, delay: Long, minChar: Int) {
    // Focus and the keyboard are requested once, at bind time, not on each edit.
    et.requestFocus()
    et.showKeyboard()

    et.addTextChangedListener(object : TextWatcher {
        // One Timer per watcher. It is replaced rather than reused after cancel, because a
        // cancelled java.util.Timer cannot schedule again.
        private var timer: Timer = Timer()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // onTextTyped gets every edit immediately; only onTextSettled is delayed.
            textChangedListener.onTextTyped(s.toString())

            // Cancelling drops the task from the previous edit, so only an edit followed by delay
            // milliseconds without another reaches onTextSettled. Example: with delay 300 and
            // minChar 2, typing a, b and c quickly gives three onTextTyped calls and one
            // onTextSettled("abc") about 300 ms after the last key.
            timer.cancel()
            timer = Timer()
            // The task keeps the live Editable, so it reports the text as it is when the task
            // fires.
            timer.schedule(DelayedTextChangeTask(s, minChar, textChangedListener), delay)
        }
    })
}

fun setQuickTopUpAdapter(
    recyclerView: RecyclerView,
    list: List<QuickTopUpResponseData?>?,
    onQuickTopUpMethodSelectedListener: QuickTopUpListener
) {
    // The adapter is built on every call, attached only with a list, and then filled through
    // setItems. Null entries in the list are passed on as they are.
    val quickTopUpAdapter = QuickTopUpAdapter(onQuickTopUpMethodSelectedListener)
    list?.also {
        recyclerView.adapter = quickTopUpAdapter
        quickTopUpAdapter.setItems(list)
    }
}

fun setClickableLinkText(
    textView: TextView,
    linkString: String,
    linkValue: String,
    textLinkClickedListener: DirectDebitView,
    useWhiteHighlightColor: Boolean
) {
    // linkString is paired with the text view it sits in and handed to setClickableLinks, together
    // with linkValue, the listener and the highlight choice.
    setClickableLinks(textView, linkValue, textLinkClickedListener, useWhiteHighlightColor, Pair<String, View>(linkString, textView))
}

fun setESimStepAdapter(recyclerView: RecyclerView, list: List<ESimItem>?) {
    list?.also {
        recyclerView.adapter = ESimStepAdapter(it)
    }
}

fun setBlurredImageUrl(imageView: ImageView, url: String?) {
    loadBlurredImage(imageView, url)
}

fun setReplaceLocationAdapter(
    recyclerView: RecyclerView,
    list: List<FavouriteLocation>?,
    replaceLocationDialogItemNavigator: ReplaceLocationItemNavigator
) {
    list?.also {
        recyclerView.adapter = ReplaceLocationAdapter(list, replaceLocationDialogItemNavigator)
    }
}

fun setAddOnAdapter(recyclerView: RecyclerView, list: List<AddOnItem>?, onAddOnClickListener: AddOnActions, initialPosition: Int) {
    // The adapter receives the RecyclerView itself and the starting position along with the items.
    list?.also {
        recyclerView.adapter = AddOnsRecyclerViewAdapter(recyclerView, list, onAddOnClickListener, initialPosition)
    }
}

fun setInboxAdapter(recyclerView: RecyclerView, list: List<InboxItem>?, inboxItemNavigator: InboxItemNavigator) {
    list?.also {
        recyclerView.adapter = InboxAdapter(it, inboxItemNavigator)
    }
}

// The names below are the ones the bindings call; each binds the same list as the adapter named
// in its body.

fun setLoanAdapter(
    recyclerView: RecyclerView,
    list: List<SosDenomination.CreditLoanItem>?,
    onLoanItemSelectedListener: TopUpView
) = setCreditLoanAdapter(recyclerView, list, onLoanItemSelectedListener)

fun setLoanAdapterAlt(
    recyclerView: RecyclerView,
    list: List<SosDenomination.DataLoanItem>?,
    onLoanItemSelectedListener: TopUpView
) = setDataLoanAdapter(recyclerView, list, onLoanItemSelectedListener)

fun setNewToHotlinkAdapterAlt(
    recyclerView: RecyclerView,
    list: List<NewToHotlinkQuickLinkItem>?,
    newToHotlinkQuickLinkItemNavigator: HeaderState
) = setNewToHotlinkSectionAdapter(recyclerView, list, newToHotlinkQuickLinkItemNavigator)

fun setWelviZoItems(recyclerView: RecyclerView, list: List<WelviZoItem>?, welviZoItemNavigator: WelviZoItemNavigator) =
    setWelviZoAdapter(recyclerView, list, welviZoItemNavigator)

fun setInboxItems(recyclerView: RecyclerView, list: List<InboxItem>?, inboxItemNavigator: InboxItemNavigator) =
    setInboxAdapter(recyclerView, list, inboxItemNavigator)

/**
 * Binds the purchase checklist, through setPurchaseChecklist.
 */
fun setCriteria(recyclerView: RecyclerView, list: ESimCheckList?) = setPurchaseChecklist(recyclerView, list)

fun setItemsWithViewModel(recyclerView: RecyclerView, statements: List<BillsStatementsResponse.Bills>?, pastBillViewModel: BillsViewModel) =
    setPastBillAdapter(recyclerView, statements, pastBillViewModel)

fun setSavedLocations(
    recyclerView: RecyclerView,
    list: List<FavouriteLocation>?,
    favouriteLocationItemNavigator: FavouriteLocationItemNavigator
) = setFavouriteLocationAdapter(recyclerView, list, favouriteLocationItemNavigator)

/**
 * A horizontal list with spacing, through setLifestyleItemsAdapter.
 */
fun setHorizontalList(recyclerView: RecyclerView, list: List<String>?) = setLifestyleItemsAdapter(recyclerView, list)

fun setSliderViewModel(sliderView: SliderView, viewModel: PostpaidPlanViewModel) = bindSecondSlider(sliderView, viewModel)

/**
 * The balance and add-ons are not bound here; rows show the products alone.
 */
fun setPassesAdapter(
    recyclerView: RecyclerView,
    list: List<Product>?,
    passesNavigator: PassesNavigator,
    analyticsManager: AnalyticsTracker
) {
    list?.let {
        // This is app.ui.passes.PassesAdapter, the class imported as MuPassesAdapter, not the
        // PassesAdapter that setDataBalanceAdapter builds.
        val adapter = app.ui.passes.PassesAdapter(passesNavigator, analyticsManager)
        recyclerView.adapter = adapter
        adapter.setPasses(it, null, null)
    }
}

// The names below are the ones the bindings call that had no adapter of their own; each binds
// through the adapter named in its body.

fun setListItems(recyclerView: RecyclerView, list: List<GetRatePlanDetails.Highlights>?) = setHighlightsAdapter(recyclerView, list)

/**
 * The landing page's quick links; null entries are dropped.
 */
fun setListAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkItem?>?,
    landingPageQuickLinkItemNavigator: LandingPageQuickLinkItemNavigator
) = setLandingQuickLinkAdapter(recyclerView, list?.filterNotNull(), landingPageQuickLinkItemNavigator)

fun setItems(recyclerView: RecyclerView, list: List<ESimItem>?) = setESimStepAdapter(recyclerView, list)

fun setAdapterItems(recyclerView: RecyclerView, list: List<GiveawayEventResponse.PopUpInfos>?) = setCarouselAdapter(recyclerView, list)

/**
 * The postpaid roaming plans, one row per subcategory.
 */
fun setPrimaryItems(
    recyclerView: RecyclerView,
    list: List<PostpaidRoamingPlanResponse.Catalog.Subcategory>?,
    onRoamingPlanSelectedListener: RoamingPlanSelectionListener
) = setRoamingPlanAdapter(recyclerView, list, onRoamingPlanSelectedListener)

/**
 * The prepaid roaming plans; the title is the country name every row shows.
 */
fun setSecondaryItems(
    recyclerView: RecyclerView,
    list: List<PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product>?,
    title: String?,
    onRoamingPlanSelectedListener: RoamingPlanSelectionListener
) = setRoamingPlanSearchAdapter(recyclerView, list, title, onRoamingPlanSelectedListener)

/**
 * Wallets of type 3 are listed after the others (see WalletGroupAdapter).
 */
fun setEbAdapter(recyclerView: RecyclerView, list: List<WalletGroup.Wallet>?) {
    list?.also {
        val adapter = WalletGroupAdapter()
        // The adapter is attached before setWallets fills it.
        recyclerView.adapter = adapter
        adapter.setWallets(it)
    }
}

fun setTroubleshootAdapterAlt(
    recyclerView: RecyclerView,
    list: List<LorviZoModel>?,
    lorviZoNavigator: OfferListAdapter
) = setLorviZoModelAdapter(recyclerView, list, lorviZoNavigator)

/**
 * The plans to pick from, with the one at selectedPosition selected.
 */
fun setPlanItems(
    recyclerView: RecyclerView,
    list: List<AddOnItem>?,
    onAddOnClickListener: AddOnActions,
    selectedPosition: Int
) = setAddOnAdapter(recyclerView, list, onAddOnClickListener, selectedPosition)

/**
 * The passes bought last, each opening through the listener.
 */
fun bindItems(
    recyclerView: RecyclerView,
    list: List<LastPurchase>?,
    onLastPurchasePassClickListener: app.lastpurchase.LandingPageQuickLinkItemNavigator
) = setLastPurchasePassAdapter(recyclerView, list, onLastPurchasePassClickListener)

/**
 * The form re-checks its input after every edit of the email field. The check runs in
 * afterTextChanged, after the two-way binding has stored the new text in onTextChanged.
 */
fun bindEmailInput(editText: EditText, sessionAware: SessionAware) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            sessionAware.updateValidation()
        }
    })
}

/**
 * Submit is re-enabled or disabled after every edit of the field, once the two-way binding has
 * stored the new text.
 */
fun bindViewModel(textView: TextView, reportIssueViewModel: ReportIssueViewModel) {
    textView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            reportIssueViewModel.updateSubmitEnabled()
        }
    })
}

// TAC screens whose view model takes the typed code as a MessageSink (ESimTacVerificationViewModel):
// every edit is handed to displayMessage, the way addTacWatcher hands it to a TacListener.
fun addTacWatcher(et: EditText, messageSink: login.MessageSink) {
    // Kotlin chooses between this and the TacListener overload by the type of the second argument.
    // The whole text is passed on each time.
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            messageSink.displayMessage(s.toString())
        }
    })
}

// The new-to-Hotlink screen's view model takes quick-link taps as a NewToHotlinkQuickLinkItemNavigator;
// the section adapter reports them as a HeaderState, so each tap is passed on to onQuickLinkClicked.
fun setNewToHotlinkAdapterAlt(
    recyclerView: RecyclerView,
    list: List<NewToHotlinkQuickLinkItem>?,
    navigator: hotlink.quicklink.NewToHotlinkQuickLinkItemNavigator
) = setNewToHotlinkSectionAdapter(recyclerView, list, object : HeaderState {
    // The anonymous HeaderState forwards each tap unchanged. The list goes straight to
    // setNewToHotlinkSectionAdapter.
    override fun onNewQuickLinkClick(quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem) =
        navigator.onQuickLinkClicked(quickLinkItem)
})

/**
 * The passes bought last, for a listener that takes the selection itself (the internet detail
 * view model); a tap on a pass is handed to its onLastPurchaseSelected.
 */
fun bindItems(
    recyclerView: RecyclerView,
    list: List<LastPurchase>?,
    onLastPurchaseSelectedListener: lastpurchase.OnLastPurchaseSelectedListener
) = setLastPurchasePassAdapter(recyclerView, list, object : app.lastpurchase.LandingPageQuickLinkItemNavigator {
    // Each tap's LastPurchase is passed on unchanged. The list and the adapter are the same as in
    // the other bindItems.
    override fun onLastPurchasePassClick(lastPurchase: LastPurchase) =
        onLastPurchaseSelectedListener.onLastPurchaseSelected(lastPurchase)
})

// The pass purchase screen's list: a list adapter already set on the view gets the items, and an
// empty or missing state hides the list.
fun setListState(recyclerView: RecyclerView, state: state.ItemListState<*>?) {
    // A null state or null items gives an empty list, which hides the view. The items are
    // submitted only if the view already holds a ListAdapter; with any other adapter, or none,
    // nothing is submitted, but visibility is still updated. The unchecked cast lets submitList
    // take the items whatever the adapter's item type.
    val items = state?.items.orEmpty()
    @Suppress("UNCHECKED_CAST")
    (recyclerView.adapter as? androidx.recyclerview.widget.ListAdapter<Any?, *>)?.submitList(items)
    recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
}

// A pass with a type (Product.passType) shows its label and badge in the highlight colour; a pass
// without one keeps its label colour and hides the badge.
fun setTypeTextColor(textView: TextView, passType: String?) {
    if (!passType.isNullOrEmpty()) {
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.context, app.resources2.ColorRes.highlight))
    }
}

fun setTypeIcon(imageView: ImageView, passType: String?) {
    // Null and empty passType both set the icon to GONE, so it takes no space in the layout.
    imageView.visibility = if (passType.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun setTypeTint(imageView: ImageView, passType: String?) {
    // The tint is applied only when a type is present; otherwise the image's current colour filter
    // stays.
    if (!passType.isNullOrEmpty()) {
        imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(imageView.context, app.resources2.ColorRes.highlight))
    }
}
