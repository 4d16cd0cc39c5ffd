/*
 * Holds the passes screen state and publishes it through LiveData. The fragment calls init,
 * loadPasses, setBalanceAndDependencies, and then either filterPasses or showEmptyState. Filtering
 * walks every product of every category and keeps the ones that do not match a dependency list.
 * Tokens arrive through the base class callbacks and are kept for getToken.
 */
package app.passes

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import my.com.selmezo.hotlink.model.ProductGroups

class PassesViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker,
) : BaseViewModel(context, dataManager) {

    /**
     * Read by navigator; using it before init throws UninitializedPropertyAccessException.
     */
    lateinit var passesNavigator: PassesNavigator
    private var token: MicroserviceToken? = null
    private var ratePlanId = 0
    lateinit var pid: String
    /**
     * Written only by onPostpaidToken.
     */
    private var pendingToken: MicroserviceToken? = null
    val passesLiveData = MutableLiveData<Any>()
    val filteredPassesLiveData =
        MutableLiveData<List<ProductGroups.ProductGroup.ProductType.ProductCategory.Product>>()
    val balanceLiveData = MutableLiveData<DataBalance>()
    val dependenciesLiveData = MutableLiveData<List<OfferTypeDependencies>>()
    val loadingState = MutableLiveData(false)


    /**
     * Check if the pass should be added or not.
     */
    private fun addPassIfEligible(
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product,
        dataBalance: DataBalance?,
        filteredPasses: ArrayList<ProductGroups.ProductGroup.ProductType.ProductCategory.Product>,
        activeDependencies: List<Int>?,
    ) {
        val passes = if (dataBalance != null) {
            // The product's own dependants for this balance take priority; the active dependencies
            // are used only when that returns null. Without a balance, only the active
            // dependencies apply.
            product.getPassDependants(dataBalance) ?: activeDependencies
        } else activeDependencies

        // Example: with no balance and null dependencies, passes is null, so every product is
        // kept.
        if (passes == null || !product.isMatched(passes)) filteredPasses.add(product)
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        // A postpaid token is stored apart and also returned by getToken.
        pendingToken = token
        this.token = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        // Only prepaid tokens trigger this screen event.
        analyticsManager.trackScreenEventWithCategory("Internet - Passes", "Internet", "Prepaid")
        this.token = token
    }

    override val navigator get() = passesNavigator


    fun setBalanceAndDependencies(
        dataBalance: DataBalance?,
        dependencies: List<OfferTypeDependencies>?,
    ) {
        // Null inputs leave the previous LiveData values in place rather than clearing them.
        dataBalance?.let { balanceLiveData.value = it }
        dependencies?.let { dependenciesLiveData.value = it }
    }

    /**
     * Show the empty state.
     */
    fun showEmptyState() {
        loadingState.value = true
    }

    fun init(passesNavigator: PassesNavigator, pid: String, ratePlanId: Int) {
        this.passesNavigator = passesNavigator
        this.pid = pid
        this.ratePlanId = ratePlanId
    }


    /**
     * Filter passes.
     */
    fun filterPasses(
        passes: List<ProductGroups.ProductGroup.ProductType.ProductCategory>,
        dataBalance: DataBalance?,
        dependencies: List<OfferTypeDependencies>?,
    ) {

        val filteredPasses =
            ArrayList<ProductGroups.ProductGroup.ProductType.ProductCategory.Product>()

        // Stays null, not empty, when no dependencies were given.
        val activeDependencies: List<Int>? = dependencies?.map {
            it.dependant.toInt()
        }

        // Categories whose products list is null add nothing.
        passes.forEach { category ->
            category.products?.forEach {
                addPassIfEligible(it, dataBalance, filteredPasses, activeDependencies)
            }
        }

        // Always publishes a fresh list, which is empty when no product passed the check.
        filteredPassesLiveData.value = filteredPasses
    }

    /**
     * Publishes the analytics manager to the passes observers.
     */
    fun loadPasses() {
        passesLiveData.value = analyticsManager
    }

    fun getToken() = token

}
