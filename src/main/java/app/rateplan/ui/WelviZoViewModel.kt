/*
 * Drives the plan-upgrade screen. initPlans builds the plan list with the current plan at index 0,
 * followed by the upgradeable plans. onPlanSelected then updates the header, icons and
 * call-to-action for the chosen page. Every selection goes through selectPlan, which shows cached
 * highlight passes for that boId or, once a prepaid token has arrived, requests the products and
 * caches the highlighted ones. All UI effects go through the navigator, so setNavigator must be
 * called before anything else that uses it.
 */
package app.rateplan.ui

import analytics.AnalyticsTracker
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents as AnalyticsHelper
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.ViewModelExtensions
import app.callback2.TokenPresenter
import app.microservice.RatePlanTokenUseCase
import app.preferences.PreferenceStore
import com.smarteist.autoimageslider.SliderView
import java.util.Locale
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import my.com.selmezo.hotlink.network.ApiViolation

class WelviZoViewModel(
  context: Application,
  dataManager: ApiFacade,
  private val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager), SliderView.OnSliderPageListener {
  /**
   * Because this is lateinit, reading navigator before setNavigator throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var screenNavigator: PlanNavigator
  override val navigator: PlanNavigator get() = screenNavigator

  fun setNavigator(navigator: PlanNavigator) {
    screenNavigator = navigator
  }
  // The current plan is the first entry of the plan list.
  private var currentPlanIndex = 0
  /**
   * Set in initPlans to the index whose boId matches ratePlanId; it stays unchanged if no plan
   * matches.
   */
  var selectedPlanIndex = 0
    private set
  val ratePlans = MutableLiveData<List<GetRatePlanDetails.RatePlan>>()
  /**
   * Holds the highlighted products for each plan boId. Having an entry here stops selectPlan from
   * requesting that plan again.
   */
  val cachedInternetPasses = HashMap<Int, List<Product>>()
  /**
   * Set by onPrepaidToken. Until then, selectPlan can show cached passes but sends no request.
   */
  private var token: MicroserviceToken? = null
  val planTitle = MutableLiveData("")
  val priceAmount = MutableLiveData(0)
  val backgroundImageUrl = MutableLiveData("")
  val primaryIcon = MutableLiveData<Drawable>()
  val secondaryIcon = MutableLiveData<Drawable>()
  val isScrolled = MutableLiveData(false)
  private val headerTitle = MutableLiveData("")
  private val currentBalance = MutableLiveData(0)
  val ctaText = MutableLiveData("")
  val ctaEnabled = MutableLiveData(false)
  val accountBalance = MutableLiveData(0)
  /**
   * Set only by initPlans. It is read when the prepaid token arrives and when the confirm dialog
   * is built.
   */
  private val selectedBoId = MutableLiveData(0)


  override fun getScreenName(): String {
    return ""
  }

  override fun getCategory(): String {
    return ""
  }

  private fun trackBeginCheckout() {
    // The navigator's slider position picks the target plan. Amounts are divided by 100 with
    // integer division, so 4999 is logged as "49".
    val position = navigator.getPosition()
    ratePlans.value?.apply {
      AnalyticsHelper.logPlanEvent(
              "upgrade_begin_checkout",
              "Upgrade Plans",
              String.format(Locale.getDefault(), "Begin Checkout - %1\$s", "Plans"),
              this[currentPlanIndex].title,
              this[position].title,
              (this[position].amount / 100).toString()
      )
    }
  }

  fun onBackClick(view: View) {
    navigator.onBackPressed()
  }

  private fun applyPlanIcons(isWelviZoVisited: Boolean) {
    primaryIcon.value = getApplication2().resources.getDrawable(R.drawable.ic_arrow_right)

    secondaryIcon.value = getApplication2().resources.getDrawable(R.drawable.ic_chevron_right_solid)

    // The CTA is enabled only when the flag is true; onPlanSelected passes true for every plan
    // that is not the current one.
    ctaEnabled.value = isWelviZoVisited
  }

  fun onPlanSelected(position: Int) {
    // Resets the slider and clears the scrolled state before the new plan's header is shown.
    navigator.resetSlider()
    setScrolled(false)

    ratePlans.value?.apply {
      val plan = this[position]

      plan?.apply {
        planTitle.value = this.title
        priceAmount.value = this.amount
        this@WelviZoViewModel.backgroundImageUrl.value = this.backgroundImageUrl

        val isPendingHome = PreferenceStore.getBoolean(getApplication2(), "pendingWelviZoHome", false)
        var ctaText: String? = null

        // For the current plan, the CTA text and the enabled state both depend on the
        // pendingWelviZoHome preference. Every other plan uses its own upgradeCtaText and an
        // enabled CTA.
        if (position == currentPlanIndex) {
          applyPlanIcons(isPendingHome)

          ctaText =
            if(isPendingHome) {
              getApplication2().getString(R.string.pending_plan_cta)
            }
            else {
              getApplication2().getString(R.string.plans)
            }
        }
        else {
          ctaText = this.upgradeCtaText
          applyPlanIcons(true)
        }

        this@WelviZoViewModel.ctaText.value = ctaText
        selectPlan(this.boId)
      }
    }
  }

  fun setScrolled(scrolled: Boolean) {
    isScrolled.value = scrolled
  }

  override fun onPostpaidToken(token: MicroserviceToken) {
  }

  /**
   * Stores the token before selecting, so selectPlan can request products for the plan chosen in
   * initPlans.
   */
  override fun onPrepaidToken(token: MicroserviceToken) {
    this.token = token
    selectedBoId.value?.apply {
      selectPlan(this)
    }
  }

  private fun loadProducts(token: MicroserviceToken, boId: Int) {
    // Moves the slider to the plan's page first. The result arrives in a HighlightsCallback keyed
    // by this boId.
    navigator.selectPage(boId)

    ViewModelExtensions.launchMicroserviceTokenWithTiming(
      this,
      getApplication2(),
      RatePlanTokenUseCase(getDataManager(), token,
        boId.toString(), "Malaysia"),
      HighlightsCallback(token, boId)
    )
  }

  private fun selectPlan(boId: Int) {
    // On a cache hit, the page switches and the passes show without a request. On a miss with no
    // token, nothing happens.
    cachedInternetPasses[boId]?.apply {
      navigator.selectPage(boId)
      showCachedPasses(boId)
    } ?: kotlin.run {
      token?.apply {
        loadProducts(this, boId)
      }
    }
  }

  fun initPlans(welviZoItems: GetRatePlanDetails, ratePlanId: Int, currentBalance: Int) {
    // The current plan goes first to match currentPlanIndex 0, and the upgradeable plans follow in
    // their given order.
    val rawItems = mutableListOf(welviZoItems.ratePlan)
    applyPlanIcons(true)

    ctaText.value = welviZoItems.ratePlan.upgradeCtaText
    rawItems.addAll(welviZoItems.upgradeableRatePlans)

    this@WelviZoViewModel.currentBalance.value = currentBalance
    this.selectedBoId.value = ratePlanId
    ratePlans.value = rawItems

    // Every plan with a matching boId is tracked for analytics; if boIds repeat, the last match
    // becomes selectedPlanIndex.
    rawItems.forEachIndexed { planPosition, plan ->
      if (ratePlanId == plan.boId) {
        trackPlanSelected(planPosition)
        selectedPlanIndex = planPosition
      }
    }
  }

  /**
   * index holds a plan boId, not a list position. It is the key for both the cache and the error
   * display.
   */
  inner class HighlightsCallback(
      override var token: MicroserviceToken,
      private val index: Int) : TokenPresenter<Any>(this@WelviZoViewModel,
      token,
      accountBalance) {

    fun cacheHighlights(data: PostProductGroup) {
      val passes: MutableList<Product> = mutableListOf<Product>()

      // Flattens groups, categories and subcategories, keeping only products flagged isHighlight
      // in their original order.
      data.productGroups.asSequence().flatMap {
        it.productCategories.asSequence()
      }.flatMap {
        it.productSubCategories.asSequence()
      }.forEach {
        it.products.forEach {
          if(it.isHighlight) {
            passes.add(
              it
            )
          }
        }
      }

      // Overwrites any earlier list for this boId, then passes the whole cache to the navigator.
      cachedInternetPasses.put(index, passes)
      showCachedPasses(index)
    }

    override fun onSuccess(data: Any) {
      cacheHighlights(data as PostProductGroup)
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
      // Errors are reported with the plan boId rather than a slide position.
      showError(index, apiViolation.message)
    }

    override fun onError(e: Exception) {
      showError(index, getApplication2().getString(R.string.general_error))
    }
  }

  fun showError(index: Int, errorMessage: String) {
    navigator.showError(index, errorMessage)
  }

  fun showCachedPasses(index: Int) {
    cachedInternetPasses.let {
      navigator.updateInternetPasses(it, index)
    }
  }

  override fun onSliderPageChanged(pos: Int) {
    navigator.onSwipePlan()
  }

  /**
   * Returns the title of the plan at index 0, or an empty string when the list is null or empty.
   */
  fun getCurrentTitle(): String = ratePlans.value?.let {
    if(it.isNotEmpty()) {
      it[0].title
    }
    else {
      ""
    }
  }?:""

  /**
   * Returns the boId of the plan at index 0, or 0 when there are no plans.
   */
  fun getCurrentBoId(): Int = ratePlans.value?.let {
    if(it.isNotEmpty()) {
      it[0].boId
    }
    else {
      0
    }
  }?:0

  fun onContinueClick(view: View) {
    // On the current plan's page, the button opens that plan instead of starting checkout.
    if(navigator.getPosition() == currentPlanIndex) {
      navigator.openCurrentPlan()
    }
    else {
      trackBeginCheckout()
      navigator.getPosition().let { position ->
        ratePlans.value?.let { plans ->
          plans.getOrNull(position)?.let { plan ->
            navigator.showConfirmDialog(
                PriceFormatter.buildPriceSpannable(
                    getApplication2().getString(R.string.plus_currency_with_value),
                    plan.amount,
                    true,
                    0.7F,
                    1.0F
                ).toString(),
              currentBalance.value?:0 >= plan.amount,
                ratePlans.value?.getOrNull(position)?.confirmationDescription,
                currentPlanTitle = ratePlans.value?.getOrNull(currentPlanIndex)?.title?:"",
                ratePlanId = selectedBoId.value,
                selectedWelviZoItem = plan)
          }
        }
      }
    }
  }

  fun trackPlanSelected(position: Int) {
    ratePlans.value?.let {
      AnalyticsHelper.logPlanEvent(
        "upgrade_select_plan",
        "Upgrade Plans",
        "Upgrade Select Plan",
        it[currentPlanIndex].title,
        it[position].title,
        (it[position].amount / 100).toString()
      )
    }
  }
}
