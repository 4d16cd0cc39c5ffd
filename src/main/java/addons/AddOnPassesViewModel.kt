/*
 * Holds the LiveData that the add-on pass list binds to, filled by AddOnPassesDialog during
 * onViewCreated. publishProducts flattens categories into one product list, and
 * updateAddOnVisibility toggles addOnVisible. publishBalanceAndOffers skips null inputs, so
 * earlier values remain. Token callbacks from BaseViewModel store the token that the dialog reads
 * through getToken. bindNavigators must run before navigator or onOtherProductsClicked is used,
 * because otherProductNavigator is lateinit.
 */
package addons

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.passes.PassesNavigator
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import my.com.selmezo.hotlink.model.ProductGroups

class AddOnPassesViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : BaseViewModel(context, dataManager) {

    /**
     * Postpaid tokens are kept here and also exposed through token.
     */
    private var pendingToken: MicroserviceToken? = null

    /**
     * Set by both token callbacks; only the prepaid one also sends a screen event.
     */
    var token: MicroserviceToken? = null
        private set
    val productsLiveData = MutableLiveData<List<ProductGroups.ProductGroup.ProductType.ProductCategory.Product>>()
    val balanceLiveData = MutableLiveData<DataBalance>()
    val passesLiveData = MutableLiveData<List<OfferTypeDependencies>>()
    val passesNavigator = MutableLiveData<PassesNavigator>()
    val analyticsLiveData = MutableLiveData<AnalyticsTracker>()
    /**
     * Starts false and changes only for "ADD-ON" product types.
     */
    val addOnVisible = MutableLiveData(false)

    override fun onPostpaidToken(token: MicroserviceToken) {
        pendingToken = token
        this.token = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        analyticsManager.trackScreenEventWithCategory("Internet - Others", "Internet", "Prepaid")
        this.token = token
    }

    /**
     * Reading this before bindNavigators throws, because the backing property is lateinit.
     */
    override val navigator: OtherProductNavigator
        get() = otherProductNavigator

    lateinit var otherProductNavigator: OtherProductNavigator

    fun updateAddOnVisibility(productType: ProductGroups.ProductGroup.ProductType, hasBasePass: Boolean) {
        // For "ADD-ON" the section shows only without a base pass: hasBasePass=false gives true.
        // Any other code leaves the current value untouched.
        if (productType.code == "ADD-ON") {
            addOnVisible.value = !hasBasePass
        }
    }

    fun publishBalanceAndOffers(balance: DataBalance?, passes: List<OfferTypeDependencies>?) {
        // A null argument skips its assignment instead of clearing the LiveData.
        balance?.let { balanceLiveData.value = it }
        passes?.let { passesLiveData.value = it }
    }

    fun publishAnalytics() {
        analyticsLiveData.value = analyticsManager
    }

    fun bindNavigators(passesNavigator: PassesNavigator, otherProductNavigator: OtherProductNavigator) {
        this.passesNavigator.value = passesNavigator
        this.otherProductNavigator = otherProductNavigator
    }

    fun onOtherProductsClicked(view: View) {
            otherProductNavigator.showRetryDialog()
    }

    fun publishProducts(passes: List<ProductGroups.ProductGroup.ProductType.ProductCategory>) {
        // Categories with null products add nothing. Categories holding 2 and 3 products give one
        // list of 5, kept in category order.
        val productList = ArrayList<ProductGroups.ProductGroup.ProductType.ProductCategory.Product>()
        passes.forEach { category ->
            category.products?.forEach { product -> productList.add(product) }
        }
        productsLiveData.value = productList
    }


}
