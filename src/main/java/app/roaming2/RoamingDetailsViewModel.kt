/*
 * Drives the roaming details screen by chaining two microservice calls once a postpaid or prepaid
 * token arrives, then publishing the plans and terms. The postpaid path reads account detail, then
 * requests plans with the billing offer id. The prepaid path reads credit balance, then requests
 * plans with the account pid. Both plan requests read countryName at that moment, so it must
 * already be set. roamingDetailsNavigator must be assigned before any token, callback or click.
 */
package app.roaming2

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import analytics.AnalyticsTracker
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse.Catalog.Subcategory.Products
import my.com.selmezo.hotlink.model.PrepaidRoamingPlanResponse

class RoamingDetailsViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager), RoamingPlanSelectionListener {

    /**
     * Reading this before it is assigned throws. navigator, every fetch, and every selection or
     * click handler read it.
     */
    lateinit var roamingDetailsNavigator: RoamingDetailsListener
    /**
     * Overwritten on each postpaid account reply; it is false when the reply has no account
     * detail.
     */
    var postpaidBarred = false

    val roamingListLoading: MutableLiveData<Int> = MutableLiveData(0)
    override val navigator: RoamingDetailsListener get() = roamingDetailsNavigator
    override fun getCategory(): String = ""
    override fun getScreenName(): String = ""
    /**
     * A postpaid token starts the account-detail-then-postpaid-plan chain, while a prepaid token
     * starts the credit-balance-then-prepaid-plan chain.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        fetchPostpaidAccountDetail(token)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        fetchCreditBalance(token)
    }

    /**
     * Read when each plan request is built and when a prepaid product is chosen. A value that was
     * never set is sent as the empty string it starts with.
     */
    val countryName: MutableLiveData<String> = MutableLiveData("")
    val balanceLoading = MutableLiveData("")
    val planLoading = MutableLiveData("")

    val prepaidProducts: MutableLiveData<List<Product>?> = MutableLiveData()
    private var selectedPrepaidProduct: Product? = null

    val postpaidSubcategories: MutableLiveData<List<PostpaidRoamingPlanResponse.Catalog.Subcategory>?> =
        MutableLiveData()
    /**
     * Only onPostpaidProductSelected writes this; other classes can only read the choice.
     */
    var selectedPostpaidProduct: Products? = null
        private set
    var tncUrl = MutableLiveData("")
    var tncText = MutableLiveData("")
    /**
     * Holds the last offer id used for a postpaid plan request. It stays empty if none arrived.
     */
    var ratePlanBillingOfferId = ""

    override fun onPrepaidProductSelected(product: Product) {
        selectedPrepaidProduct = product
        // Navigation happens only when countryName holds a non-null value, but the selection is
        // stored either way.
        countryName.getValue()?.let {
            roamingDetailsNavigator.openProductDetail(product, it)
        }
    }

    override fun onPostpaidProductSelected(product: Products) {
        // The product is stored before navigating, so it is already readable when
        // openPostpaidRoamingPlan runs.
        selectedPostpaidProduct = product
        roamingDetailsNavigator.openPostpaidRoamingPlan()
    }

    private fun fetchPostpaidAccountDetail(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            this,
            application,
            PostpaidAccountDetailUseCase(dataManager, token),
            PostpaidAccountDetailCallback(roamingDetailsNavigator, token, roamingListLoading))
    }

    fun fetchCreditBalance(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            this,
            application,
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceCallback(token))
    }
    fun onBackClicked(view: View) {
        roamingDetailsNavigator.navigateBack()
    }

    fun onHelpClicked(view: View) {
        roamingDetailsNavigator.openHelp()
    }

    /**
     * Handles the account-detail reply. When the reply carries a billing offer id, it issues the
     * postpaid plan request with the same token.
     */
    inner class PostpaidAccountDetailCallback(
        private val navigator: RoamingDetailsListener,
        token: MicroserviceToken,
        private val roamingListLoading: MutableLiveData<Int>
    ) : PostpaidAccountPresenter(this@RoamingDetailsViewModel, token, roamingListLoading, application) {

        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            postpaidBarred = data.accountDetail?.isPostpaidBarred() ?: false
            data.accountDetail?.let {
                val offerId = it.ratePlanBillingOfferId
                // Without an offer id no plan request is made, so postpaidSubcategories and the
                // terms keep their previous values.
                if (offerId != null) {
                    // The offer id is kept, then sent with the current countryName and the
                    // account's rate plan name, using an empty string for either when missing.
                    ratePlanBillingOfferId = offerId
                    launchMicroserviceTokenWithTiming(
                        this@RoamingDetailsViewModel,
                        context,
                        PostpaidRoamingPlanUseCase(
                            dataManager,
                            offerId,
                            countryName.value ?: "",
                            data.accountDetail?.ratePlanName ?: "",
                            token
                        ),
                        PostpaidRoamingPlanCallback(token, roamingListLoading, roamingDetailsNavigator)
                    )
                }
            }
        }
    }

    inner class PrepaidRoamingPlanCallback(
        token: MicroserviceToken,
        roamingListLoading: MutableLiveData<Int>,
        private val navigator: RoamingDetailsListener
    ) : TokenPresenter<Any>(this@RoamingDetailsViewModel, token, roamingListLoading) {

        override fun onSuccess(data: Any) {
            handlePrepaidPlans(data as PrepaidRoamingPlanResponse)
        }

        fun handlePrepaidPlans(data: PrepaidRoamingPlanResponse) {
            val list: MutableList<Product> = mutableListOf()
            // Only the first product group is read. Products from all its categories and
            // subcategories are flattened in order, so two subcategories of 2 and 3 products give
            // a 5-item list.
            data.catalog.productGroups.firstOrNull()?.let { group ->
                for (category in group.productCategories) {
                    for (subcategory in category.productSubCategories) {
                        list.addAll(subcategory.products)
                    }
                }
            }

            // An empty result leaves prepaidProducts at its previous value rather than clearing
            // it.
            if (!list.isEmpty()) {
                prepaidProducts.value = list
            }

            // The terms are overwritten even when no products were found.
            tncUrl.value = data.tnc.callrateurl
            tncText.value = data.tnc.tnc
        }
    }

    inner class PostpaidRoamingPlanCallback(
        token: MicroserviceToken,
        roamingListLoading: MutableLiveData<Int>,
        private val navigator: RoamingDetailsListener
    ) : TokenPresenter<Any>(this@RoamingDetailsViewModel, token, roamingListLoading) {

        override fun onSuccess(data: Any) {
            handlePostpaidPlans(data as PostpaidRoamingPlanResponse)
        }

        fun handlePostpaidPlans(data: PostpaidRoamingPlanResponse) {
            // Only the first catalog entry's subcategories are published. An empty catalog leaves
            // the list unchanged, but the terms below are still overwritten.
            if (!data.catalog.isEmpty()) {
                postpaidSubcategories.value = data.catalog[0].subcategory
            }

            tncUrl.value = data.tnc.callrateurl
            tncText.value = data.tnc.tnc
        }
    }

    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(application, token, this@RoamingDetailsViewModel, roamingListLoading) {
        override fun onCreditBalance(data: CreditBalance) {
            // The pid is sent in its string form, together with the current country name and the
            // account's rate plan name, as the prepaid plan request.
            val pid = data.accountInfo.pid
            // The right side reads the outer countryName LiveData, because the local of the same
            // name is not yet in scope. A null value becomes an empty string.
            val countryName = countryName?.value ?: ""

            val ratePlanName = data.accountInfo.ratePlanName

            launchMicroserviceTokenWithTiming(
                this@RoamingDetailsViewModel,
                context,
                PrepaidRoamingPlanUseCase(dataManager, pid.toString(), countryName, ratePlanName, token),
                PrepaidRoamingPlanCallback(token, roamingListLoading, roamingDetailsNavigator)
            )
        }
    }
}
