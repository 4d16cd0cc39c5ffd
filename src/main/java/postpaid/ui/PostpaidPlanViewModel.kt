/*
 * Holds the state of the postpaid plan upgrade screen as LiveData, read by the plan slider, its
 * cards and the call-to-action button. setNavigator must run before any click handler or
 * onPlanSelected, since they all go through the lateinit navigator. setPlanItems builds the plan
 * list, switches details on and records the position of the requested plan; onPlanSelected then
 * updates the title, background and CTA text for the chosen slide. onUpgradeClick either reports
 * that the current plan was chosen or asks the navigator to confirm the upgrade at a formatted
 * price, and it logs an analytics event only on that second path.
 */
package postpaid.ui

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import com.smarteist.autoimageslider.SliderView
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import androidx.core.content.res.ResourcesCompat

class PostpaidPlanViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager), SliderView.OnSliderPageListener {
    /**
     * Slider order is the current plan first when shown, then the upgradeable plans; slide
     * positions index into this list.
     */
    private val ratePlans: MutableLiveData<List<GetRatePlanDetails.RatePlan>> = MutableLiveData()
    private val placeholder: MutableLiveData<String> = MutableLiveData("")
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)
    private val ctaText: MutableLiveData<String> = MutableLiveData("")
    private val title: MutableLiveData<String> = MutableLiveData("")
    private val backgroundImageUrl: MutableLiveData<String> = MutableLiveData("")
    private val boId: MutableLiveData<Int> = MutableLiveData(0)
    private val sliderVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private val loading: MutableLiveData<Drawable?> = MutableLiveData()
    private val loadingText: MutableLiveData<Drawable?> = MutableLiveData()
    private val detailsVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private var microserviceToken: MicroserviceToken? = null
    /**
     * Read through requireNavigator; any access before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: PostpaidNavigator
        private set
    /**
     * Index in ratePlans whose boId matched the id passed to setPlanItems; it keeps its previous
     * value, initially 0, when nothing matches.
     */
    private var selectedPosition: Int = 0

    /**
     * Postpaid and prepaid tokens share one field, so the later call wins, and its isPostpaid flag
     * picks the analytics label in onUpgradeClick.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        microserviceToken = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        microserviceToken = token

    }

    override fun onSliderPageChanged(position: Int) {
    }

    fun getCtaText(): MutableLiveData<String> {
        return ctaText
    }

    public fun getSelectedPosition(): Int {
        return selectedPosition
    }

    public fun getSelectedIndex(): MutableLiveData<Int> {
        return selectedIndex
    }

    fun getBackgroundImageUrl(): MutableLiveData<String> {
        return backgroundImageUrl
    }

    public fun requireNavigator(): PostpaidNavigator {
        return navigator
    }

    fun getRatePlans(): MutableLiveData<List<GetRatePlanDetails.RatePlan>> {
        return ratePlans
    }

    fun getMicroserviceToken(): MicroserviceToken? {
        return microserviceToken
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getLoading(): MutableLiveData<Drawable?> {
        return loading
    }

    fun getSliderVisible(): MutableLiveData<Boolean> {
        return sliderVisible
    }

    fun getLoadingText(): MutableLiveData<Drawable?> {
        return loadingText
    }

    fun getDetailsVisible(): MutableLiveData<Boolean> {
        return detailsVisible
    }

    fun onBackClick(
        view: View
    ) {
        requireNavigator().onBackPressed()
    }

    fun onUpgradeClick(
        view: View
    ) {
        // Uses the navigator's current slide position, not selectedPosition. A current plan
        // returns here before any analytics is logged.
        if (ratePlans.value?.get(requireNavigator().getPosition())?.isCurrentPlan == true) {
            requireNavigator().onCurrentPlanSelected()
            return
        } else {
            val position: Int = requireNavigator().getPosition()
            ratePlans.value?.let { plans ->
                val amount: Int = plans[position].amount
                // The price is formatted from the plan's amount, and the same plan's confirmation
                // description is passed along with it.
                requireNavigator().showUpgradeConfirmation(
                    PriceFormatter.format(
                        getApplication2().getString(ResourceIdsPrimary2.upgradePriceFormat),
                        amount,
                        true,
                        0.7f, 1.0f
                    ).toString(), ratePlans.value?.get(position)?.confirmationDescription
                )
            }

        }
        // The label is post2post only when the stored token says postpaid; with no token or a
        // prepaid one it is pre2post.
        AnalyticsEvents.instance.logUpgradeScreen(
            "upgrade_now",
            "postpaid_upgrade",
            "Upgrade Now",
            "Upgrade to this Plan",
            "Postpaid Upgrade - " + (title.value
                ?: ""),
            if (microserviceToken?.isPostpaid == true) "post2post" else "pre2post"
        )
    }

    public fun setSliderVisible(sliderVisible: Boolean) {
        this.sliderVisible.value = sliderVisible
    }

    /**
     * Both CTA drawables are set the same way on every call; only detailsVisible follows the flag.
     */
    private fun updateCtaState(showProgress: Boolean) {
        loading.value = ResourcesCompat.getDrawable(
            getApplication2().resources,
            AppDrawables.ctaBackground, null
        )
        loadingText.value = ResourcesCompat.getDrawable(
            getApplication2().resources,
            AppDrawables.ctaTextBackground, null
        )
        detailsVisible.value = showProgress
    }

    /**
     * Hides the slider, then shows the chosen plan's title and background. The current plan gets
     * the fixed CTA text from resources with details hidden; other plans get their own
     * upgradeCtaText with details shown.
     */
    public fun onPlanSelected(position: Int) {
        requireNavigator().onPlanChanged()
        setSliderVisible(false)
        ratePlans.value?.let { plans ->
            title.value = plans[position].title
            backgroundImageUrl.value = plans[position].backgroundImageUrl
            if (plans[position].isCurrentPlan == true) {
                updateCtaState(false)
                ctaText.value = getApplication2().getString(
                    ResourceIdsPrimary2.currentPlanCtaText
                )
            } else {
                updateCtaState(true)
                ctaText.value = plans[position].upgradeCtaText
            }
        }

    }

    /**
     * Renamed on the JVM so it does not clash with the setNavigator signature generated for the
     * property's private setter.
     */
    @JvmName("assignNavigator")
    public fun setNavigator(navigator: PostpaidNavigator) {
        this.navigator = navigator
    }

    public fun setPlanItems(
        postpaidPlanItems: GetRatePlanDetails,
        ratePlanId: Int,
        isShowCurrentPlan: Boolean
    ) {
        // Example: with isShowCurrentPlan true and two upgradeable plans, the list is [current,
        // u1, u2], and a ratePlanId equal to u2's boId gives selectedPosition 2. With it false,
        // the list is [u1, u2] and the same id gives 1.
        val upgradeableRatePlans: MutableList<GetRatePlanDetails.RatePlan> = ArrayList()
        if (isShowCurrentPlan) {
            upgradeableRatePlans.add(postpaidPlanItems.ratePlan)
        }
        updateCtaState(true)
        boId.value = ratePlanId
        // The CTA text comes from the current plan even when isShowCurrentPlan is false and that
        // plan is not in the list.
        ctaText.value = postpaidPlanItems.ratePlan.upgradeCtaText
        upgradeableRatePlans.addAll(postpaidPlanItems.upgradeableRatePlans)
        ratePlans.value = upgradeableRatePlans
        // There is no break, so when several plans share the boId the last one wins.
        for (i in upgradeableRatePlans.indices) {
            if (ratePlanId == upgradeableRatePlans[i].boId) {
                selectedPosition = i
            }
        }
    }
}
