@file:JvmName("ViewBindingAdapters")
@file:JvmMultifileClass

package app.binding.adapters

import addons.AddOn
import addon.AddOnActions
import addon.AddOnsRecyclerViewAdapter
import analytics.AnalyticsTracker
import android.content.Context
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
import jaltania.FlatStatement
import jaltania.StatementsAdapter
import carousel.CarouselAdapter
import carousel.CarouselItem
import category.CategoryAdapter
import category.CategoryClickListener
import category.MainCategory
import categorylist.CategoryListAdapter
import categorylist.CategoryListItem
import collapsible.CollapsibleAdapter
import collapsible.CollapsibleItem
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pdfview.PDFView
import com.smarteist.autoimageslider.SliderView
import androidx.core.content.ContextCompat
import app.ui.binding.FragmentBillBinding
import my.com.selmezo.hotlink.model.DealLocation
import deals.DealLocationsAdapter
import deals.DealLocationsNavigator
import details.DetailsItem
import details.list.DetailsListAdapter
import app.welvizo.WelviZoAdapter
import welvizo.WelviZoItem
import app.welvizo.WelviZoItemNavigator
import esim.progress.ESimChecklistAdapter
import esim.ESimStep
import esim.ESimStepAdapter
import app.estatement.EStatementAdapter
import estatement.EStatementInfo
import app.estatement.EStatementNavigator
import my.com.selmezo.hotlink.model.FavouriteLocation
import app.location.FavouriteLocationAdapter
import favouritelocation.FavouriteLocationItemNavigator
import fnf.FnfHeader
import fnf.FnfHeaderAdapter
import fnf.FnfItem
import fnf.FnfListAdapter
import fnf.FnfNavigator
import my.com.selmezo.hotlink.model.RenroTo
import app.renroto.RenroToAdapter
import groups.ItemGroup
import groups.ItemGroupAdapter
import herobanner.HeroBanner
import herobanner.HeroBannerNavigator
import app.herobanner.HeroBannerSliderAdapter
import app.preferences.loadBackground
import app.preferences.loadBlurredImage
import app.preferences.loadGrayscaleImage
import app.preferences.loadImageWithSvg
import app.preferences.loadMaskedImage
import app.preferences.loadResourceImage
import inbox.InboxAdapter
import my.com.selmezo.hotlink.model.InboxItem
import inbox.InboxItemNavigator
import internetpasses.DataDetail
import app.internet.passes.PassesAdapter
import internetpasses.SecondaryPlan
import calvirel.CalviRelPlan
import calvirel.products.CalviRelProductAdapter
import calvirel.products.CalviRelProductNavigator
import items.DefaultListAdapter
import items.ListItem
import hotlink.quicklink.LandingPageQuickLinkAdapter
import hotlink.quicklink.LandingPageQuickLinkItemNavigator
import hotlink.quicklink.NewToHotlinkQuickLinkItemAdapter
import landing.NewToHotlinkQuickLinkItemNavigator
import hotlink.quicklink.NewToHotlinkQuickLinkSectionAdapter
import landing.QuickLinkViewType
import lastpurchase.LastPurchasePass
import app.lastpurchase.LastPurchasePassAdapter
import lastpurchase.LastPurchasePassClickListener
import lifestyle.LifestyleAdapter
import lifestyle.LifestyleFeatureAdapter
import lifestyle.LifestyleItem
import lifestyle.ShopItem
import app.viewmodel.lifestyle.ShopItemListener
import loan.CreditLoanAdapter
import loan.DataLoanAdapter
import loan.DataLoanOfferGroup
import loan.OnLoanItemSelectedListener
import login.MsisdnListener
import login.TacListener
import loyalty.OnDotClickListener
import maincategory.MainCategoryItem
import maincategory.MainCategoryListAdapter
import managelocation.ManageLocationAdapter
import managelocation.ManageLocationItemNavigator
import mupasses.MuPasses
import mupasses.MuPassesAdapter
import mupassoffers.MuPassOffer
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
import myrewards.MyReward
import app.rewards2.MyRewardsAdapter
import app.rewards2.RewardsContract
import app.page.MuPassesNavigator
import elritix.ElriTixListener
import app.passes.PassesNavigator
import app.topup.ui.OnPaymentAmountSelectedListener
import app.topup.ui.PaymentAmountDenominationAdapter
import postpaidinternet.PostpaidInternetAdapter
import postpaidinternet.PostpaidInternetDetailNavigator
import postpaidinternet.PostpaidInternetExpandableAdapter
import postpaidinternet.PostpaidInternetItem
import app.postpaid.plan.MoreInfoAdapter
import postpaidplan.MoreInfoItem
import app.postpaid.plan.PostpaidPlanAdapter
import postpaidplan.PostpaidPlanItemNavigator
import postpaidplan.RatePlanItem
import postpaidslider.HighlightItem
import postpaid.ui.HighlightsAdapter
import postpaid.ui.PlanSliderAdapter
import postpaid.ui.PostpaidPlanViewModel
import rewards.OnPreferenceCategoriesClickedListener
import rewards.OnPreferenceSubcategoriesClickedListener
import preferences.PreferenceCategory
import preferences.PreferenceSubcategory
import rewards.RewardsPreferenceCategoriesAdapter
import rewards.RewardsPreferenceSubcategoriesAdapter
import quicklink.OnQuickLinkClickedListener
import quicklink.QuickLinkAdapter
import quicklink.QuickLinkCategoryAdapter
import quicklink.QuickLinkEntry
import my.com.selmezo.hotlink.model.QuickLinkItem
import quicktopup.QuickTopUpAdapter
import quicktopup.QuickTopUpListener
import quicktopup.QuickTopUpMethod
import rateplan.AdditionalItem
import app.rateplan.ui.WelviZoSlidesAdapter
import app.rateplan.ui.WelviZoViewModel
import app.rateplan.ui.RatePlanHighlightsAdapter
import reentry.ReentryPoint
import app.reentry.ReentryPointAdapter
import reentry.ReentryPointClickListener
import replacelocation.ReplaceLocationAdapter
import replacelocation.ReplaceLocationItemNavigator
import androidx.core.content.res.ResourcesCompat
import app.resources2.AnimationResources
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import rewarddialog.RewardCategory
import dialog.RewardsAdapter
import app.rewards.RewardAdapter
import rewards.RewardItem
import app.rewards.RewardsActions
import rewardsfilter.RewardFilter
import app.detail.RewardsFilterAdapter
import rewardsfilter.RewardsFilterNavigator
import rewardshistory.PastReward
import rewardshistory.RewardsHistoryAdapter
import rewards.history.RewardsHistoryView
import roaming.RoamingNavigator
import roaming.RoamingPlanAdapter
import roaming.RoamingPlansItemsResponse
import roaming.RoamingSearchHeaderAdapter
import roamingcountry.RoamingCountryAdapter
import roamingcountry.RoamingCountryNavigator
import roamingcountry.RoamingCountryPlanResponse
import roamingcountry.RoamingCountrySearchAdapter
import app.roaming2.PostpaidRoamingPlanAdapter
import app.roaming2.PrepaidRoamingPlanAdapter
import roamingplan.RoamingPlanPostpaidResponse
import roamingplan.RoamingPlanPrepaidResponse
import app.roaming2.RoamingPlanSelectionListener
import app.searchlocation.SearchLocationAdapter
import app.searchlocation.SearchLocationItemNavigator
import segment.InfoItem
import segment.PopupIntroItem
import app.segment.SegmentCriteriaAdapter
import app.segment.SegmentInformationAdapter
import app.segment.SegmentPopupIntroAdapter
import segment.TextItem
import selection.OnItemSelectedListener
import shop.Offer
import shop.RewardInternetPassAdapter
import app.shop.ShopContract
import shop.item.ShopItemAdapter
import shop.item.ShopItemNavigator
import shopitem.ShopListItem
import simplelist.SimpleItem
import simplelist.SimpleListAdapter
import textlist.TextListAdapter
import textlist.TextListItem
import topupamount.TopUpAmount
import app.topup2.TopUpAmountAdapter
import app.topup2.TopUpAmountSelectedListener
import topup.method.OnTopUpMethodSelectedListener
import my.com.selmezo.hotlink.model.TopUpMethod
import topup.method.TopUpMethodAdapter
import topupoffer.OnTopUpOfferSelectedListener
import topupoffer.TopUpOffer
import topupoffer.TopUpOfferAdapter
import lorvizo.LorviZoModelAdapter
import lorvizo.LorviZoNavigator
import lorvizo.TroubleshootIssueListAdapter
import lorvizo.TroubleshootStep
import voucher.InternetDiscount
import voucher.VoucherClickListener
import voucher.VoucherListAdapter
import voucher.VoucherViewModel
import app.whatshot.WhatsHotAdapter
import whatshot.WhatsHotItem
import whatshot.WhatsHotItemNavigator
import java.io.File
import java.util.Timer

/**
 * Sets a layout animation only when animate is true; a false value never clears an animation set
 * earlier on the same layout.
 */
fun animateLayout(linearLayout: LinearLayout, animate: Boolean) {
    val context = linearLayout.context
    if (animate) {
        linearLayout.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, AnimationResources.listLayoutAnimation)
    }
}

/**
 * The light theme uses the brand colours; the dark theme uses a black indicator on the dark track
 * colour.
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
 * A null list leaves the current adapter in place, so the last bound locations stay visible.
 */
fun setRalvoVelAdapter(recyclerView: RecyclerView, list: List<DealLocation>?, ralvoVelNavigator: DealLocationsNavigator) {
    list?.also {
        recyclerView.adapter = DealLocationsAdapter(recyclerView.context, it, ralvoVelNavigator)
    }
}

fun setBackgroundFromUrl(view: View, url: String?) {
    url?.let {
        loadBackground(view, it)
    }
}

fun setInternetDiscountAdapter(
    recyclerView: RecyclerView,
    list: List<InternetDiscount>?,
    onInternetDiscountClickedListener: VoucherClickListener
) {
    list?.let {
        val adapter = VoucherListAdapter(it, onInternetDiscountClickedListener)
        recyclerView.adapter = adapter
    }
}

fun setRewardsAdapter(
    recyclerView: RecyclerView,
    list: List<RewardItem>?,
    onRewardClicked: RewardsActions,
    useNewLayout: Boolean
) {
    list?.let {
        recyclerView.adapter = RewardAdapter(recyclerView.context, it, onRewardClicked, useNewLayout)
    }
}

/**
 * The barcode is sized from imageView.width, which is zero before the first layout pass; the image
 * is left unchanged when no bitmap comes back.
 */
fun setBarcodeImage(imageView: ImageView, barcodeFormat: String, voucherCode: String) {
    val bitmap = BarcodeGenerator.createVoucherBarcode(barcodeFormat, voucherCode, imageView.width)
    bitmap?.apply { imageView.setImageBitmap(this) }
}

fun setRewardInternetPassAdapter(
    recyclerView: RecyclerView,
    list: List<Offer>?,
    onRewardInternetPassClickListener: ShopContract
) {
    list?.let {
        recyclerView.adapter = RewardInternetPassAdapter(recyclerView.context, it, onRewardInternetPassClickListener)
    }
}

/**
 * The adapter is attached before setItems is called, so the items go straight to a list that is
 * already on screen.
 */
fun setSimpleListAdapter(recyclerView: RecyclerView, list: List<SimpleItem>?) {
    list?.let {
        val adapter = SimpleListAdapter()
        recyclerView.adapter = adapter
        adapter.setItems(it)
    }
}

/**
 * Nothing is bound while the fragment is null. The TabLayout is taken from the fragment's binding,
 * so that binding must be a FragmentBillBinding or the cast throws.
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
    // A new pager adapter is built on every rebind, so changing any one response rebuilds all
    // tabs.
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

        // The adapter must be set before the mediator is attached, because the mediator reads the
        // page count from it.
        viewPager2.adapter = billPagerAdapter

        // The mediator keeps the tab strip and the pager in sync and asks setBillTabTitle for each
        // position's title.
        TabLayoutMediator(
            (nonNullFragment.getBinding() as FragmentBillBinding).tabLayout,
            viewPager2
        ) { tab, position ->
            setBillTabTitle(viewPager2, tab, position)
        }.a()
    }
}

/**
 * Only positions 0 to 2 get a title; any further tab stays untitled.
 */
private fun setBillTabTitle(
    pager: ViewPager2,
    tab: TabLayout.Tab,
    position: Int
) {
    when (position) {
        0 -> tab.n(pager.context.getString(ResourceIdsPrimary2.billTabFirst))
        1 -> tab.n(pager.context.getString(ResourceIdsPrimary2.billTabSecond))
        2 -> tab.n(pager.context.getString(ResourceIdsPrimary2.billTabThird))
    }
}

/**
 * Needs both the list and the navigator; if either is null, no adapter is set.
 */
fun setDataBalanceAdapter(
    recyclerView: RecyclerView,
    oldList: List<DataDetail>?,
    passesNavigator: PassesNavigator?,
    analyticsManager: AnalyticsTracker,
    dataManager: ApiFacade,
    primaryPlan: DataBalance?,
    secondaryPlans: List<SecondaryPlan>?
) {
    // primaryPlan and secondaryPlans may still be null here; the adapter receives them as they
    // are.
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

/**
 * Does nothing until both the data and the fragment are present.
 */
fun bindWhatsHotPager(viewPager2: ViewPager2, fragment: RewardsRevampLandingFragment?, whatsHotData: WhatsHotItems?) {
    whatsHotData?.let { items ->
        fragment?.setupWhatsHotPager(viewPager2, items)
    }
}

/**
 * When both prepaid and postpaid data are present, both are bound, prepaid first, so the postpaid
 * binding runs last.
 */
fun bindInternetPager(
    viewPager2: ViewPager2,
    fragment: InternetFragment?,
    prepaidInternetData: PrepaidProductData?,
    postpaidInternetData: PostProductGroup?
) {
    fragment?.let {
        prepaidInternetData?.let {
            fragment.getViewModel().bindPrepaidProducts(viewPager2, it)
        }
        postpaidInternetData?.let {
            fragment.getViewModel().bindPostpaidProducts(viewPager2, it)
        }
    }
}

fun setItemGroupAdapter(recyclerView: RecyclerView, itemGroup: ItemGroup?) {
    itemGroup?.getItems()?.let {
        recyclerView.adapter = ItemGroupAdapter(it)
    }
}

/**
 * The adapter is built even when the list is null but attached only when there is a list.
 */
fun setDefaultAdapter(recyclerView: RecyclerView, list: List<ListItem>?) {
    val adapter = DefaultListAdapter()
    list?.let {
        recyclerView.adapter = adapter
        adapter.setItems(it)
    }
}

/**
 * A null keyTouch disables the view, so the view stays disabled until a real true arrives.
 */
fun setEnabledOrDisabled(view: View, keyTouch: Boolean?) {
    keyTouch?.also { view.isEnabled = keyTouch } ?: let { view.isEnabled = false }
}

/**
 * The search header and the plan list are joined with a ConcatAdapter so the header scrolls with
 * the list. A null search text becomes an empty string.
 */
fun setRoamingAdapter(
    recyclerView: RecyclerView,
    roamingPlans: List<RoamingPlansItemsResponse?>?,
    searchText: String?,
    roamingNavigator: RoamingNavigator
) {
    roamingPlans?.let {
        val searchViewAdapter = RoamingSearchHeaderAdapter(searchText ?: "", roamingNavigator)
        val generalInformationAdapter =
            RoamingPlanAdapter(roamingPlans, roamingNavigator)
        recyclerView.adapter = ConcatAdapter(searchViewAdapter, generalInformationAdapter)
    }
}

/**
 * Statements are submitted after the adapter is attached; a null list leaves the old adapter in
 * place.
 */
fun setPastBillAdapter(recyclerView: RecyclerView, statements: List<FlatStatement>?, pastBillViewModel: BillsViewModel) {
    val statementAdapter = StatementsAdapter(pastBillViewModel)
    statements?.let {
        recyclerView.adapter = statementAdapter
        statementAdapter.submitStatements(statements)
    }
}

/**
 * The list may hold null entries; ArrayAdapter shows each entry through its toString.
 */
fun setDropDownItems(autoCompleteTextView: AutoCompleteTextView, dropDownList: List<String?>) {
    val arrayAdapter = ArrayAdapter(autoCompleteTextView.context, ResourceIdsPrimary.dropDownItem, dropDownList)
    autoCompleteTextView.setAdapter(arrayAdapter)
}

/**
 * The same header-plus-list layout as the roaming plans, with a country search header on top.
 */
fun setRoamingCountryAdapter(
    recyclerView: RecyclerView,
    roamingCountries: List<RoamingCountryPlanResponse?>?,
    searchText: String?,
    roamingCountryNavigator: RoamingCountryNavigator
) {
    roamingCountries?.let {
        val searchViewAdapter = RoamingCountrySearchAdapter(searchText ?: "", roamingCountryNavigator)
        val generalInformationAdapter = RoamingCountryAdapter(roamingCountries)
        recyclerView.adapter = ConcatAdapter(searchViewAdapter, generalInformationAdapter)
    }
}

/**
 * Animates the change from the current progress value instead of jumping to the new one.
 */
fun setProgressAnimated(circularProgressIndicator: CircularProgressIndicator, progress: Int) {
    circularProgressIndicator.setProgressCompat(progress, true)
}

fun setSelectedState(view: View, selected: Boolean) {
    view.isSelected = selected
}

fun setScrollableState(lockableNestedScrollView: LockableNestedScrollView, scrollable: Boolean) {
    lockableNestedScrollView.isScrollable = scrollable
}

/**
 * Example: current 3 of total 4 gives 3.0 / 4 * 100 = 75. The division is done in Double, so a
 * zero total gives Infinity or NaN instead of throwing; toInt turns these into Int.MAX_VALUE or 0.
 */
fun setProgressPercent(progressBar: CircularProgressIndicator, total: Int?, current: Int?) {
    if (total != null && current != null) {
        try {
            // A null total or current leaves the progress unchanged.
            val percent = (current.toDouble() / total * 100).toInt()
            progressBar.setProgressCompat(percent, true)
        } catch (nfe: NumberFormatException) {
        } catch (ae: ArithmeticException) {
        }
    }
}

fun setSelectableBackground(
    view: View,
    isSelected: Boolean,
    selectedBackground: Drawable,
    unselectedBackground: Drawable
) {
    view.background = if (!isSelected) unselectedBackground else selectedBackground
}

fun setSearchLocationAdapter(
    recyclerView: RecyclerView,
    list: MutableList<Any>?,
    searchLocationItemNavigator: SearchLocationItemNavigator
) {
    list?.also {
        recyclerView.adapter = SearchLocationAdapter(it, searchLocationItemNavigator)
    }
}

/**
 * A null id leaves any existing start drawable in place; the top, end and bottom drawables are
 * cleared.
 */
fun setStartDrawableResource(textView: TextView, drawableId: Int?) {
    drawableId?.also {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
    }
}

fun setLandingQuickLinkAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkViewType>?,
    landingPageQuickLinkItemNavigator: LandingPageQuickLinkItemNavigator
) {
    list?.also {
        recyclerView.adapter = LandingPageQuickLinkAdapter(list, landingPageQuickLinkItemNavigator)
    }
}

fun setSegmentInformationAdapter(
    recyclerView: RecyclerView,
    planList: List<TextItem>?
) {
    planList?.let {
        recyclerView.adapter = SegmentInformationAdapter(it)
    }
}

/**
 * The adapter is created only once; later binds reuse it and ignore a new list, and only the
 * selection is updated.
 */
fun setCategoryAdapter(
    recyclerView: RecyclerView,
    list: List<MainCategory>?,
    onCategoryClickListener: CategoryClickListener,
    selectedPosition: Int
) {
    list?.let {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = CategoryAdapter(list, onCategoryClickListener)
        }

        // Positions 0 and 1 are not scrolled to; any higher position is.
        if (selectedPosition > 1) {
            recyclerView.u1(selectedPosition)
        }
        (recyclerView.adapter as CategoryAdapter).setSelectedPosition(selectedPosition)
    }
}

fun setLastPurchasePassAdapter(
    recyclerView: RecyclerView,
    list: List<LastPurchasePass>?,
    onLastPurchasePassClickListener: LastPurchasePassClickListener
) {
    list?.let {
        recyclerView.adapter = LastPurchasePassAdapter(it, onLastPurchasePassClickListener, recyclerView.context)
    }
}

fun setSegmentCriteriaAdapter(
    recyclerView: RecyclerView,
    planList: List<InfoItem>?
) {
    planList?.let {
        recyclerView.adapter = SegmentCriteriaAdapter(it)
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

/**
 * Sets a vertical LinearLayoutManager on each bind, before the adapter is attached.
 */
fun setLifestyleAdapter(
    recyclerView: RecyclerView,
    list: List<ShopItem>?,
    onLifestyleFeatureOnClickListener: ShopItemListener
) {
    list?.also {
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        val lifestyleFeatureAdapter = LifestyleFeatureAdapter(recyclerView, it, onLifestyleFeatureOnClickListener)
        recyclerView.adapter = lifestyleFeatureAdapter
    }
}

fun setSegmentPopupIntroAdapter(
    recyclerView: RecyclerView,
    planList: List<PopupIntroItem>?
) {
    planList?.let {
        recyclerView.adapter = SegmentPopupIntroAdapter(it)
    }
}

fun setWelviZoAdapter(
    recyclerView: RecyclerView,
    list: List<WelviZoItem>?,
    welviZoItemNavigator: WelviZoItemNavigator
) {
    val shopItemAdapter = WelviZoAdapter(welviZoItemNavigator)
    list?.also {
        recyclerView.adapter = shopItemAdapter
        shopItemAdapter.setItems(it)
    }
}

/**
 * The movement method is needed for link spans in the text to react to taps.
 */
fun setLinkText(textView: TextView, htmlText: Spanned?) {
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.text = htmlText
}

/**
 * Needs both the list and the navigator before an adapter is set.
 */
fun setPlanAdapter(
    recyclerView: RecyclerView,
    list: List<ShopListItem>?,
    shopItemNavigator: ShopItemNavigator?
) {
    list?.also {
        shopItemNavigator?.also {
            val shopItemAdapter = ShopItemAdapter(shopItemNavigator, list)
            recyclerView.adapter = shopItemAdapter
        }
    }
}

/**
 * The saved plan index is restored and reported once before the page listener is attached, so the
 * first selection is not missed and is not reported twice.
 */
fun bindHeroSlider(sliderView: SliderView, viewModel: WelviZoViewModel) {
    sliderView.setSliderAdapter(WelviZoSlidesAdapter(viewModel))
    val position = viewModel.getSelectedPlanIndex()
    sliderView.setCurrentPagePosition(position)
    viewModel.onPlanSelected(position)

    sliderView.setCurrentPageListener { nextPosition ->
        viewModel.onPlanSelected(nextPosition)
        viewModel.onPageSelected(nextPosition)
    }
}

/**
 * The failure listener is set before loading, so a failed download is recorded in Crashlytics
 * together with its URL. An empty URL or empty colour is skipped.
 */
fun bindLottieAnimation(lottieAnimationView: LottieAnimationView, url: String?, color: String?) {
    lottieAnimationView.setFailureListener { e ->
        val exception = InputValidationException("HRA-9867 WelviZoHome app:animationUrl failed URL: $url with message: ${e.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
    url?.takeIf { it.isNotEmpty() }?.also {
        lottieAnimationView.setAnimationFromUrl(url)
    }
    color?.takeIf { it.length > 0 }?.also {
        // Color.parseColor throws IllegalArgumentException when the colour string is not in a form
        // it accepts.
        lottieAnimationView.setBackgroundColor(Color.parseColor(it))
    }
}

fun setSliderScrollTime(sliderView: SliderView, seconds: Int) {
    sliderView.setScrollTimeInSec(seconds)
}

/**
 * An empty or null list leaves the current adapter in place, so old offers stay visible.
 */
fun setDataLoanAdapter(
    recyclerView: RecyclerView,
    list: List<DataLoanOfferGroup>?,
    onLoanItemSelectedListener: OnLoanItemSelectedListener
) {
    val adapter = DataLoanAdapter(onLoanItemSelectedListener)
    if (list?.isNotEmpty() == true) {
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setQuickItemsAdapter(recyclerView: RecyclerView, list: List<AdditionalItem>?) {
    list?.also {
        val adapter = RatePlanHighlightsAdapter(list)
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setManageLocationAdapter(
    recyclerView: RecyclerView,
    list: List<FavouriteLocation>?,
    manageLocationItemNavigator: ManageLocationItemNavigator
) {
    list?.also {
        recyclerView.adapter = ManageLocationAdapter(it, manageLocationItemNavigator)
    }
}

fun setCreditLoanAdapter(
    recyclerView: RecyclerView,
    list: List<DataLoanOfferGroup>?,
    onLoanItemSelectedListener: OnLoanItemSelectedListener
) {
    val adapter = CreditLoanAdapter(onLoanItemSelectedListener)
    list?.also {
        if (it.isNotEmpty()) {
            recyclerView.adapter = adapter
            adapter.setItems(it)
        }
    }
}

/**
 * A selected layout cannot be clicked; an unselected one can. A null flag changes nothing.
 */
fun setLayoutSelectedBackground(layout: RelativeLayout?, layoutSelectedBackground: Boolean?) {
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

/**
 * Throws ClassCastException when the view's layout params are not MarginLayoutParams. The float is
 * truncated to a whole pixel value.
 */
fun setTopMargin(view: View, topMargin: Float) {
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, topMargin.toInt(), lp.rightMargin, lp.bottomMargin)
    view.layoutParams = lp
}

fun setDrawableResource(imageView: ImageView, drawable: Int?) {
    imageView.setImageDrawable(resolveDrawable(imageView.context, drawable))
}

/**
 * When isAppend is false, the listener still returns true and so consumes every editor action
 * without calling the click listener.
 */
fun setImeEditorAction(editText: EditText, isAppend: Boolean, onClickListener: View.OnClickListener) {
    editText.imeOptions = if (isAppend) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NONE
    editText.setOnEditorActionListener { v, _, event ->
        if (isAppend) {
            // Hardware keys send both down and up, which would call onClick twice; the null check
            // covers IME actions, which come without a KeyEvent.
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                onClickListener.onClick(v)
            }
        }
        true
    }
}

fun setFilterAdapter(
    recyclerView: RecyclerView,
    dialogTag: String,
    list: List<RewardFilter>?,
    selectedPosition: Int,
    rewardsRevampFilterAlertDialogNavigator: RewardsFilterNavigator
) {
    list?.also { myList ->
        recyclerView.adapter = RewardsFilterAdapter(dialogTag, rewardsRevampFilterAlertDialogNavigator, myList, selectedPosition)
    }
}

/**
 * A non-null id makes the image visible again only if it was never set to GONE; this method does
 * not reset visibility.
 */
fun setImageOrHide(imageView: ImageView, drawable: Int?) {
    if (drawable == null) {
        imageView.visibility = View.GONE
    } else {
        imageView.setImageDrawable(resolveDrawable(imageView.context, drawable))
    }
}

fun setMyRewardsAdapter(
    recyclerView: RecyclerView,
    list: List<MyReward>?,
    rewardsRevampMyRewardsItemNavigator: RewardsContract
) {
    list?.let {
        recyclerView.adapter = MyRewardsAdapter(rewardsRevampMyRewardsItemNavigator, it)
    }
}

fun setStartDrawable(view: TextView, drawable: Drawable) {
    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Only the Done action is consumed; any other action falls through to the default handling.
 */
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

fun setNewToHotlinkAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkViewType>?,
    newToHotlinkQuickLinkItemNavigator: NewToHotlinkQuickLinkItemNavigator
) {
    list?.also {
        recyclerView.adapter = NewToHotlinkQuickLinkItemAdapter(list, newToHotlinkQuickLinkItemNavigator)
    }
}

fun setTicketImageUrl(view: CustomTicketView, url: String?) {
    url?.also {
        view.setImageUrl(it)
    }
}

/**
 * Every editor action is consumed. The keyboard is hidden before the text is handed on.
 */
fun setDoneTextListener(editText: EditText, onDoneTextListener: DoneTextListener) {
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    editText.setOnEditorActionListener { v, _, event ->
        if (event == null || event.action == KeyEvent.ACTION_UP) {
            hideKeyboard(v)
            onDoneTextListener.onDone(editText.text.toString())
        }
        true
    }
}

fun setNewToHotlinkSectionAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkViewType>?,
    newToHotlinkQuickLinkItemNavigator: NewToHotlinkQuickLinkItemNavigator
) {
    list?.also {
        recyclerView.adapter = NewToHotlinkQuickLinkSectionAdapter(list, newToHotlinkQuickLinkItemNavigator)
    }
}

fun setTopUpAmountAdapter(
    recyclerView: RecyclerView,
    list: List<TopUpAmount>?,
    onTopUpAmountSelectedListener: TopUpAmountSelectedListener
) {
    list?.also {
        recyclerView.adapter = TopUpAmountAdapter(onTopUpAmountSelectedListener, it)
    }
}

fun setNjjReentryAdapter(
    recyclerView: RecyclerView,
    list: List<ReentryPoint>?,
    onNjjReentryPointClickListener: ReentryPointClickListener
) {
    list?.also {
        recyclerView.adapter = ReentryPointAdapter(it, onNjjReentryPointClickListener)
    }
}

fun setTopUpMethodAdapter(
    recyclerView: RecyclerView,
    list: List<TopUpMethod>?,
    onTopUpMethodSelectedListener: OnTopUpMethodSelectedListener
) {
    val topUpMethodAdapter = TopUpMethodAdapter(onTopUpMethodSelectedListener)
    list?.also {
        recyclerView.adapter = topUpMethodAdapter
        topUpMethodAdapter.setMethods(list)
    }
}

// The view is disabled after its first click.
fun setClickOnceListener(view: View, onClickListener: View.OnClickListener) {
    view.setOnClickListener {
        onClickListener.onClick(view)
        view.isEnabled = false
    }
}

fun setTopUpOfferAdapter(
    recyclerView: RecyclerView,
    list: List<TopUpOffer>?,
    onTopUpOfferSelected: OnTopUpOfferSelectedListener
) {
    list?.also {
        val adapter = TopUpOfferAdapter(onTopUpOfferSelected)
        recyclerView.adapter = adapter
        adapter.setOffers(list)
    }
}

/**
 * Nothing is pushed to the seek bar until rewards, dots and drawables are all non-null. update()
 * runs last, after every setting is applied.
 */
fun setDottedSeekBar(
    seekBar: DottedSeekBar,
    dots: List<Int>?,
    dotsDrawable: List<Drawable>?,
    thumbDraggable: Boolean,
    isPostpaidActive: Boolean,
    rewards: LoyaltyRewardsItem?,
    onDotClickListener: OnDotClickListener,
    animate: Boolean
) {
    if (rewards != null && dots != null && dotsDrawable != null) {
        seekBar.setDots(dots.toIntArray())
        seekBar.setDotsDrawable(dotsDrawable)
        seekBar.setThumbDraggable(thumbDraggable)
        seekBar.setIsPostpaidActive(isPostpaidActive)
        seekBar.setRewards(rewards)
        seekBar.setListener(onDotClickListener)
        seekBar.update(animate)
    }
}

fun setTextListAdapter(recyclerView: RecyclerView, list: List<TextListItem>?) {
    list?.also {
        val adapter = TextListAdapter()
        recyclerView.adapter = adapter
        adapter.setItems(it)
    }
}

fun setDrawableResourceOrNull(imageView: ImageView, drawable: Int?) {
    imageView.setImageDrawable(resolveDrawableForView(imageView, drawable))
}

/**
 * The 500 ms window is fixed here for every view bound through this method.
 */
fun setDebouncedClickListener(view: View, onClickListener: View.OnClickListener) {
    view.setOnClickListener(DebouncedClickListener(view, 500L, onClickListener))
}

fun setTroubleshootAdapter(
    recyclerView: RecyclerView,
    list: List<TroubleshootStep>?,
    lorviZoNavigator: LorviZoNavigator
) {
    list?.also {
        val adapter = TroubleshootIssueListAdapter(lorviZoNavigator)
        recyclerView.adapter = adapter
        adapter.setIssues(list)
    }
}

/**
 * The animation is set to repeat forever after loading. An empty URL registers the failure
 * listener but loads nothing.
 */
fun bindLottieUrl(lottieAnimationView: LottieAnimationView, url: String?) {
    url?.also {
        lottieAnimationView.setFailureListener { e ->
            val exception =
                InputValidationException("HRA-9867 WelviZoDetails app:dynamicLottieUrl failed URL: $url with message: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        if (url.isNotEmpty()) {
            lottieAnimationView.setAnimationFromUrl(url)
            lottieAnimationView.k()
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView.t()
        }
    }
}

fun setGuardedClickListener(view: View, onClickListener: View.OnClickListener) {
    view.setOnClickListener(GuardedClickListener(onClickListener))
}

fun setLorviZoModelAdapter(
    recyclerView: RecyclerView,
    list: List<TroubleshootStep>?,
    lorviZoNavigator: LorviZoNavigator
) {
    list?.also {
        val adapter = LorviZoModelAdapter(lorviZoNavigator)
        recyclerView.adapter = adapter
        adapter.setIssues(list)
    }
}

/**
 * Needs both the list and the navigator; the plan data may be null and is passed on as it is.
 */
fun setMuPassesAdapter(
    recyclerView: RecyclerView,
    list: List<MuPasses>?,
    passesNavigator: PassesNavigator?,
    analyticsManager: AnalyticsTracker,
    primaryPlan: DataBalance?,
    secondaryPlans: List<SecondaryPlan>?
) {
    list?.also { myList ->
        passesNavigator?.also { myNavigator ->
            val adapter = MuPassesAdapter(myNavigator, analyticsManager)
            recyclerView.adapter = adapter
            adapter.setPasses(myList, primaryPlan, secondaryPlans)
        }
    }
}

fun setCollapsibleAdapter(recyclerView: RecyclerView, list: List<CollapsibleItem>?) {
    val adapter = CollapsibleAdapter()
    list?.let {
        recyclerView.adapter = adapter
        adapter.setItems(list)
    }
}

fun setPurchaseChecklist(recyclerView: RecyclerView, list: ESimCheckList?) {
    list?.purchaseFilteredCheckList?.also {
        recyclerView.adapter = ESimChecklistAdapter(it)
    }
}

fun setHorizontalPadding(view: View, horizontalPadding: Float) {
    view.setPadding(horizontalPadding.toInt(), view.paddingTop, horizontalPadding.toInt(), view.paddingBottom)
}

fun setRewardCategoryAdapter(recyclerView: RecyclerView, list: List<RewardCategory>?) {
    list?.also {
        recyclerView.adapter = RewardsAdapter(recyclerView.context, it)
    }
}

fun setReplacementChecklist(recyclerView: RecyclerView, list: ESimCheckList?) {
    list?.replacementFilteredCheckList?.also {
        recyclerView.adapter = ESimChecklistAdapter(it)
    }
}

fun setVerticalPadding(view: View, verticalPadding: Float) {
    view.setPadding(view.paddingLeft, verticalPadding.toInt(), view.paddingRight, verticalPadding.toInt())
}

/**
 * Hides the view when count is above zero; zero and negative counts show it.
 */
fun setVisibilityGoneIfPositive(view: View, count: Int) {
    view.visibility = if (count > 0) View.GONE else View.VISIBLE
}

fun setEditTextBackground(editText: EditText, isSelected: Boolean) {
    if (isSelected)
        editText.background = ResourcesCompat.getDrawable(editText.context.resources, AppDrawables.editTextSelectedBackground, null)
    else
        editText.background = ResourcesCompat.getDrawable(editText.context.resources, AppDrawables.editTextDefaultBackground, null)
}

fun setLifestyleItemsAdapter(recyclerView: RecyclerView, list: List<LifestyleItem>?) {
    list?.also {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.j(SpacingItemDecoration(7))
        recyclerView.adapter = LifestyleAdapter(it)
    }
}

fun setVisibilityInvisibleIfPositive(view: View, count: Int) {
    view.visibility = if (count > 0) View.INVISIBLE else View.VISIBLE
}

fun setEditTextBackgroundRes(view: EditText, isStartDrawableVisible: Boolean) {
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

fun setVisibilityVisibleIfPositive(view: View, count: Int) {
    view.visibility = if (count > 0) View.VISIBLE else View.GONE
}

fun setEStatementAdapter(recyclerView: RecyclerView, list: List<EStatementInfo>?, eStatementNavigator: EStatementNavigator) {
    list?.also {
        recyclerView.adapter = EStatementAdapter(list, eStatementNavigator)
    }
}

fun setPastRewardsAdapter(
    recyclerView: RecyclerView,
    list: List<PastReward>?,
    rewardsRevampPastRewardsItemNavigator: RewardsHistoryView
) {
    list?.let {
        recyclerView.adapter = RewardsHistoryAdapter(rewardsRevampPastRewardsItemNavigator, it)
    }
}

fun setVisibilityFromBool(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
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

/**
 * When textPlanAmount is 0, nothing is preselected. If several items have the same amount, each is
 * selected in turn, so the last match wins.
 */
fun setTopUpAmountSelectedAdapter(
    recyclerView: RecyclerView,
    list: List<PaymentAmountDenomination>?,
    onTopUpAmountSelectedListener: OnPaymentAmountSelectedListener,
    textPlanAmount: Int
) {
    list?.also {
        val topUpMethodAdapter = PaymentAmountDenominationAdapter(onTopUpAmountSelectedListener, it)
        recyclerView.adapter = topUpMethodAdapter

        // Automatically select the denomination item whose amount equals textPlanAmount.
        if (textPlanAmount != 0) {
            it.indices.forEach { index ->
                val item: PaymentAmountDenomination = it[index]
                if (item.amount == textPlanAmount) {
                    topUpMethodAdapter.selectAmount(index)
                }
            }
        }
    }
}

fun setImageVisibility(view: ImageView, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A false value leaves whatever layout manager is already set.
 */
fun setFlexLayout(recyclerView: RecyclerView, isFlexLayout: Boolean) {
    if (isFlexLayout) {
        val layoutManager = FlexboxLayoutManager(recyclerView.context)
        layoutManager.R2(0)
        layoutManager.T2(2)
        layoutManager.Q2(2)
        recyclerView.layoutManager = layoutManager
    }
}

fun showPdf(pdfView: PDFView, file: File?) {
    file?.let {
        pdfView.U0(it).V0()
    }
}

/**
 * Shows the view only for non-empty text; both null and empty hide it.
 */
fun setVisibilityIfNotEmpty(view: View, text: Spannable?) {
    view.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

/**
 * Only bound when both the list and the header are present.
 */
fun setFnfAdapter(recyclerView: RecyclerView, list: List<FnfItem>?, fnfHeader: FnfHeader?, fnfNavigator: FnfNavigator) {
    list?.let {
        fnfHeader?.let {
            recyclerView.adapter = ConcatAdapter(FnfHeaderAdapter(fnfHeader), FnfListAdapter(list, fnfNavigator))
        }
    }
}

/**
 * The list, the titles and the navigator must all be non-null.
 */
fun setCalviRelProductAdapter(
    recyclerView: RecyclerView,
    list: List<CalviRelPlan>?,
    navigator: CalviRelProductNavigator?,
    titles: List<String>?
) {
    list?.also { plans ->
        titles?.also { title ->
            navigator?.also { nav ->
                recyclerView.adapter = CalviRelProductAdapter(nav, plans, title)
            }
        }
    }
}

fun setVisibilityIfNotEmptyString(view: View, text: String?) {
    view.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

fun setForegroundDrawable(view: View, drawable: Drawable?) {
    view.foreground = drawable
}

/**
 * The adapter is attached even for a null list, so the view shows an empty adapter instead of
 * stale rows.
 */
fun setPostpaidInternetAdapter(
    recyclerView: RecyclerView,
    list: List<PostpaidInternetItem>?,
    postpaidInternetDetailNavigator: PostpaidInternetDetailNavigator
) {
    val adapter = PostpaidInternetAdapter()
    recyclerView.adapter = adapter
    list?.let { adapter.setItems(list, postpaidInternetDetailNavigator) }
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
    list: List<RenroTo>?,
    onItemSelectedListener: OnItemSelectedListener
) {
    list?.also { items ->
        recyclerView.adapter = RenroToAdapter(onItemSelectedListener, items)
    }
}

fun setPostpaidInternetExpandableAdapter(
    recyclerView: RecyclerView,
    list: List<PostpaidInternetItem>?,
    expanded: Boolean,
    postpaidInternetDetailNavigator: PostpaidInternetDetailNavigator
) {
    val adapter = PostpaidInternetExpandableAdapter()
    recyclerView.adapter = adapter
    list?.let { adapter.setItems(list, expanded, postpaidInternetDetailNavigator) }
}

fun setChromeClient(webView: WebView, webChromeClient: WebChromeClient?) {
    webView.webChromeClient = webChromeClient
}

/**
 * A null id or a 0 id gives no drawable. The bounds are set to the intrinsic size because compound
 * drawables are not drawn without bounds.
 */
fun resolveDrawableForView(view: View, drawableId: Int?): Drawable? {
    val drawable = if (drawableId != null && drawableId != 0) {
        ContextCompat.getDrawable(view.context, drawableId)
    } else {
        null
    }
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return drawable
}

fun setCarouselAdapter(recyclerView: RecyclerView, list: List<CarouselItem>?) {
    list?.also {
        recyclerView.adapter = CarouselAdapter(recyclerView, it)
    }
}

fun setPostpaidPlanAdapter(
    recyclerView: RecyclerView,
    list: List<RatePlanItem>?,
    postpaidPlanItemNavigator: PostpaidPlanItemNavigator
) {
    list?.also {
        recyclerView.adapter = PostpaidPlanAdapter(postpaidPlanItemNavigator, list)
    }
}

/**
 * A null client throws NullPointerException. File and content access are turned off while
 * JavaScript and DOM storage stay on.
 */
/**
 * 0 is treated as no resource and gives null.
 */
fun resolveDrawable(context: Context, drawableId: Int?): Drawable? {
    if (drawableId != null && drawableId != 0) {
        return ContextCompat.getDrawable(context, drawableId)
    }
    return null
}

fun setVisibilityGoneIf(view: View, shouldHide: Boolean) {
    view.visibility = if (shouldHide) View.GONE else View.VISIBLE
}

/**
 * Same restore-then-listen order as bindHeroSlider, so the first selection is reported exactly
 * once.
 */
fun bindSecondSlider(sliderView: SliderView, viewModel: PostpaidPlanViewModel) {
    sliderView.setSliderAdapter(PlanSliderAdapter(viewModel))
    val position = viewModel.getSelectedPosition()
    sliderView.setCurrentPagePosition(position)
    viewModel.onPlanSelected(position)

    sliderView.setCurrentPageListener { nextPosition ->
        viewModel.onPlanSelected(nextPosition)
        viewModel.onPageSelected(nextPosition)
    }
}

fun setWhatsHotAdapter(
    recyclerView: RecyclerView,
    whatsHotData: List<WhatsHotItem>?,
    whatsHotItemNavigator: WhatsHotItemNavigator,
    ratePlanName: String
) {
    val adapter = WhatsHotAdapter(whatsHotItemNavigator)
    whatsHotData?.let {
        recyclerView.adapter = adapter
        adapter.updateBanners(it, ratePlanName)
    }
}

/**
 * The text is set even when the view is hidden.
 */
fun setTextOrHide(textView: TextView, visible: Boolean, text: Spannable?) {
    textView.visibility = if (visible) View.VISIBLE else View.GONE
    textView.text = text
}

/**
 * Despite its name, this shows the view when the value is null or empty and hides it otherwise.
 */
fun setVisibilityGoneIfEmpty(view: View, value: String?) {
    view.visibility = if (value?.isEmpty() == true || value == null) View.VISIBLE else View.GONE
}

/**
 * When there is no URL, the bundled rewards.json animation is used instead.
 */
fun bindLottieWithDefault(lottieAnimationView: LottieAnimationView, url: String?) {
    lottieAnimationView.setFailureListener { e ->
        val exception = InputValidationException("HRA-9867 WelviZoHome app:animationUrl failed URL: $url with message: ${e.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
    if (!url.isNullOrEmpty()) {
        lottieAnimationView.setAnimationFromUrl(url)
    } else {
        lottieAnimationView.setAnimation("rewards.json")
    }
}

fun bindDiscountTextWatcher(et: EditText, internetDiscountViewModel: VoucherViewModel) {
    bindSubmitOnEnter(et, internetDiscountViewModel)
}

fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
}

fun setHighlightsAdapter(recyclerView: RecyclerView, list: List<HighlightItem>?) {
    list?.also {
        recyclerView.adapter = HighlightsAdapter(it)
    }
}

/**
 * Each refresh calls onViewBound with the root view found at bind time.
 */
fun setRefreshListener(swipeRefreshLayout: SwipeRefreshLayout, viewModel: BaseViewModel?) {
    swipeRefreshLayout.rootView?.let { root ->
        swipeRefreshLayout.setOnRefreshListener {
            viewModel?.onViewBound(root)
        }
    }
}

fun loadImageUrl(view: ImageView, url: String?) {
    url?.also {
        loadGrayscaleImage(view, it)
    }
}

fun setMoreInfoAdapter(recyclerView: RecyclerView, list: List<MoreInfoItem>?) {
    list?.also {
        recyclerView.adapter = MoreInfoAdapter(it)
    }
}

/**
 * Spot shadow colour needs API 28 or later; older devices keep the default shadow.
 */
fun setCardShadowColor(cardView: CardView, isSelected: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (isSelected)
            cardView.outlineSpotShadowColor = cardView.context.getColor(ColorRes.brand)
        else
            cardView.outlineSpotShadowColor = cardView.context.getColor(android.R.color.darker_gray)
    }
}

fun setGuidelinePercentage(guideline: Guideline, guidelinePercentage: Float) {
    guideline.setGuidelinePercent(guidelinePercentage)
}

fun setRoamingPlanAdapter(
    recyclerView: RecyclerView,
    list: List<RoamingPlanPostpaidResponse?>?,
    onRoamingPlanSelectedListener: RoamingPlanSelectionListener
) {
    list?.also { plans ->
        recyclerView.adapter = PostpaidRoamingPlanAdapter(plans, onRoamingPlanSelectedListener)
    }
}

/**
 * Turning the underline off sets paintFlags to 0, which also clears every other paint flag on the
 * view.
 */
fun setUnderline(textView: TextView, shouldUnderline: Boolean) {
    if (shouldUnderline) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        textView.paintFlags = 0
    }
}

fun setEditTextInt(et: EditText, groupSize: Int) {
    addGroupedTextWatcher(et, groupSize)
}

/**
 * Banners are handed to the adapter before it is attached, and the slider is set to cycle
 * automatically.
 */
fun bindHeroBannerSlider(
    sliderView: SliderView,
    list: List<HeroBanner>?,
    heroBannerNavigator: HeroBannerNavigator,
    ratePlanName: String
) {
    list?.let {
        val sliderAdapter = HeroBannerSliderAdapter(heroBannerNavigator)
        sliderAdapter.setBanners(list, ratePlanName)
        sliderView.setSliderAdapter(sliderAdapter)
        sliderView.setAutoCycle(true)
        sliderView.l()
    }
}

fun setPreferenceCategoriesAdapter(
    recyclerView: RecyclerView,
    list: List<PreferenceCategory>?,
    onPreferenceCategoriesClickedListener: OnPreferenceCategoriesClickedListener
) {
    list?.also {
        val adapter = RewardsPreferenceCategoriesAdapter(list, onPreferenceCategoriesClickedListener)
        recyclerView.adapter = adapter
    }
}

/**
 * Font size converts a pixel dimension to dp. Example: 42 px at density 3.0 gives 14.
 */
fun loadHtmlContent(webView: WebView, content: String?) {
    content?.apply {
        // The content is loaded before the settings below are changed; those settings take effect
        // on later renders.
        webView.loadData(content, "text/html", Charsets.UTF_8.name())
        val density: Float = webView.context.resources.displayMetrics.density
        val pixels = webView.context.resources.getDimension(DimenRes.webViewFontSize)
        val dp = pixels / density
        webView.settings.defaultFontSize = dp.toInt()
        // This client is replaced by the next assignment, so its transparent-background callback
        // never runs.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            }
        }
        // Replaces the client above; links open outside the WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any link is passed to an ACTION_VIEW intent; startActivity throws when no app
                // can handle the URL.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                webView.context.startActivity(intent)
                return true
            }
        }
    }
}

fun addElriTixWatcher(et: EditText, elriTixListener: ElriTixListener) {
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            elriTixListener.onInputChanged()
        }
    })
}

fun setVisibilityInvisibleIf(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun setPreferenceSubcategoriesAdapter(
    recyclerView: RecyclerView,
    list: List<PreferenceSubcategory>?,
    onPreferenceSubcategoriesClickedListener: OnPreferenceSubcategoriesClickedListener
) {
    list?.also {
        val adapter = RewardsPreferenceSubcategoriesAdapter(list, onPreferenceSubcategoriesClickedListener)
        recyclerView.adapter = adapter
    }
}

fun setHighlightTextColor(textView: TextView, highlighted: Boolean) {
    textView.setTextColor(
        ContextCompat.getColor(textView.context, if (highlighted) ColorRes.brand else android.R.color.black)
    )
}

/**
 * The cursor is moved to the end after every change, so edits always continue at the end of the
 * text.
 */
fun addMsisdnWatcher(et: EditText, msisdnListener: MsisdnListener) {
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            msisdnListener.onMsisdnChanged(s.toString())
            et.setSelection(s.toString().length)
        }
    })
}

fun setMuPassOffersAdapter(
    recyclerView: RecyclerView,
    list: List<MuPassOffer>?,
    muPassesNavigator: MuPassesNavigator?,
    analyticsManager: AnalyticsTracker
) {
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
    list: List<RoamingPlanPrepaidResponse?>?,
    planName: String?,
    onRoamingPlanSelectedListener: RoamingPlanSelectionListener
) {
    list?.also { plans ->
        planName?.also { name ->
            recyclerView.adapter = PrepaidRoamingPlanAdapter(plans, name, onRoamingPlanSelectedListener)
        }
    }
}

fun loadUrl(webView: WebView, url: String?) {
    url?.apply {
        webView.loadUrl(this)
    }
}

fun addTacWatcher(et: EditText, tacListener: TacListener) {
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            tacListener.onTacChanged(s.toString())
        }
    })
}

fun setImageResourceFromId(imageView: ImageView, resourceId: Int) {
    loadResourceImage(imageView, resourceId)
}

fun setQuickLinkAdapter(
    recyclerView: RecyclerView,
    list: List<QuickLinkItem>?,
    onQuickLinkClickedListener: OnQuickLinkClickedListener
) {
    list?.also {
        recyclerView.adapter = QuickLinkCategoryAdapter(list, onQuickLinkClickedListener)
    }
}

fun setTextAndVisibility(textView: TextView, text: Spannable?) {
    setVisibilityIfNotEmpty(textView, text)
    textView.text = text
}

fun setTextAppearanceResource(textView: TextView, textAppearance: Int) {
    TextViewCompat.n(textView, textAppearance)
}

fun loadImageUrlOrHide(imageView: ImageView, url: String?) {
    url?.also {
        loadImageWithSvg(imageView, it)
    }
}

fun setQuickLinkAdapterAlt(
    recyclerView: RecyclerView,
    list: List<QuickLinkEntry>?,
    onQuickLinkClickedListener: OnQuickLinkClickedListener
) {
    list?.also {
        recyclerView.adapter = QuickLinkAdapter(list, onQuickLinkClickedListener)
    }
}

fun setTextAndVisibilityString(textView: TextView, text: String?) {
    setVisibilityIfNotEmptyString(textView, text)
    textView.text = text
}

/**
 * Each keystroke reports the text at once and restarts a single timer; the delayed check runs only
 * after delay ms with no further typing.
 */
fun addDebouncedTextWatcher(et: EditText, textChangedListener: DebouncedTextChangeListener, delay: Long, minChar: Int) {
    et.requestFocus()
    showKeyboard(et)

    et.addTextChangedListener(object : TextWatcher {
        private var timer: Timer = Timer()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            textChangedListener.onTextTyped(s.toString())

            // A cancelled Timer cannot be rescheduled, so a new one is created for each keystroke.
            timer.cancel()
            timer = Timer()
            timer.schedule(DelayedTextChangeTask(s, minChar, textChangedListener), delay)
        }
    })
}

/**
 * A non-empty URL wins over the resource; with neither present, the image is left unchanged.
 */
fun bindImageOrResource(imageView: ImageView, imgOrResource: ImageUrlOrResource?) {
    if (imgOrResource != null) {
        val imageUrl = imgOrResource.imageUrl
        if (imageUrl != null && imageUrl.length > 0) {
            loadImageWithSvg(imageView, imageUrl)
            return
        }
        imgOrResource.imageResource?.let { imageView.setImageResource(it.toInt()) }
    }
}

fun setQuickTopUpAdapter(
    recyclerView: RecyclerView,
    list: List<QuickTopUpMethod?>?,
    onQuickTopUpMethodSelectedListener: QuickTopUpListener
) {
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
    setClickableLinks(textView, linkValue, textLinkClickedListener, useWhiteHighlightColor, Pair<String, View>(linkString, textView))
}

fun loadImageUrlWithPlaceholder(imageView: ImageView, imageUrl: String, placeholder: Int) {
    loadMaskedImage(imageView, imageUrl, placeholder)
}

fun setESimStepAdapter(recyclerView: RecyclerView, list: List<ESimStep>?) {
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

fun setAddOnAdapter(recyclerView: RecyclerView, list: List<AddOn>?, onAddOnClickListener: AddOnActions, initialPosition: Int) {
    list?.also {
        recyclerView.adapter = AddOnsRecyclerViewAdapter(recyclerView, list, onAddOnClickListener, initialPosition)
    }
}

fun setInboxAdapter(recyclerView: RecyclerView, list: List<InboxItem>?, inboxItemNavigator: InboxItemNavigator) {
    list?.also {
        recyclerView.adapter = InboxAdapter(it, inboxItemNavigator)
    }
}

/**
 * The resource is set even when it is 0, which clears the image.
 */
fun setImageResourceOrHide(imageView: ImageView, resourceId: Int) {
    imageView.visibility = if (resourceId != 0) View.VISIBLE else View.GONE
    imageView.setImageResource(resourceId)
}

// The names below are the ones the bindings call; each binds the same list as the adapter named
// in its body.

fun setLoanAdapter(
    recyclerView: RecyclerView,
    list: List<DataLoanOfferGroup>?,
    onLoanItemSelectedListener: OnLoanItemSelectedListener
) = setCreditLoanAdapter(recyclerView, list, onLoanItemSelectedListener)

fun setLoanAdapterAlt(
    recyclerView: RecyclerView,
    list: List<DataLoanOfferGroup>?,
    onLoanItemSelectedListener: OnLoanItemSelectedListener
) = setDataLoanAdapter(recyclerView, list, onLoanItemSelectedListener)

fun setNewToHotlinkAdapterAlt(
    recyclerView: RecyclerView,
    list: List<QuickLinkViewType>?,
    newToHotlinkQuickLinkItemNavigator: NewToHotlinkQuickLinkItemNavigator
) = setNewToHotlinkSectionAdapter(recyclerView, list, newToHotlinkQuickLinkItemNavigator)

fun setPostpaidInternetAdapterAlt(
    recyclerView: RecyclerView,
    list: List<PostpaidInternetItem>?,
    expanded: Boolean,
    postpaidInternetDetailNavigator: PostpaidInternetDetailNavigator
) = setPostpaidInternetExpandableAdapter(recyclerView, list, expanded, postpaidInternetDetailNavigator)

fun setWelviZoItems(recyclerView: RecyclerView, list: List<WelviZoItem>?, welviZoItemNavigator: WelviZoItemNavigator) =
    setWelviZoAdapter(recyclerView, list, welviZoItemNavigator)

fun setInboxItems(recyclerView: RecyclerView, list: List<InboxItem>?, inboxItemNavigator: InboxItemNavigator) =
    setInboxAdapter(recyclerView, list, inboxItemNavigator)

fun setTicketImage(view: CustomTicketView, url: String?) = setTicketImageUrl(view, url)

fun setCriteria(recyclerView: RecyclerView, list: ESimCheckList?) = setPurchaseChecklist(recyclerView, list)

fun setItemsWithViewModel(recyclerView: RecyclerView, statements: List<FlatStatement>?, pastBillViewModel: BillsViewModel) =
    setPastBillAdapter(recyclerView, statements, pastBillViewModel)

fun setSavedLocations(
    recyclerView: RecyclerView,
    list: List<FavouriteLocation>?,
    favouriteLocationItemNavigator: FavouriteLocationItemNavigator
) = setFavouriteLocationAdapter(recyclerView, list, favouriteLocationItemNavigator)

fun setHorizontalList(recyclerView: RecyclerView, list: List<LifestyleItem>?) = setLifestyleItemsAdapter(recyclerView, list)

fun setSliderViewModel(sliderView: SliderView, viewModel: PostpaidPlanViewModel) = bindSecondSlider(sliderView, viewModel)

fun setPlanListAdapterB(recyclerView: RecyclerView, planList: List<TextItem>?) = setSegmentInformationAdapter(recyclerView, planList)

fun setLayoutAnimated(linearLayout: LinearLayout, animate: Boolean) = animateLayout(linearLayout, animate)

fun loadImage(imageView: ImageView, url: String?) = loadImageUrl(imageView, url)

fun loadImage(imageView: ImageView, url: String?, placeholder: Int) {
    url?.also { loadImageUrlWithPlaceholder(imageView, it, placeholder) }
}

fun bindImageUrl(imageView: ImageView, url: String?) = loadImageUrlOrHide(imageView, url)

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
        val adapter = app.ui.passes.PassesAdapter(passesNavigator, analyticsManager)
        recyclerView.adapter = adapter
        adapter.setPasses(it, null, null)
    }
}
