/*
 * Backs one pass row in the internet passes list. populate copies a Product's fields into LiveData
 * for data binding and works out whether the pass counts as matched, which sets the tint.
 * onPassClick logs analytics, then either opens the pass details at once or first fetches a link
 * URL. That fetch runs through launchMicroserviceTokenWithTiming with a ShopUrlUseCase, and
 * LinkUrlCallback opens the details once the URL arrives. Call attachNavigator and populate before
 * any click, since passesNavigator and product are lateinit.
 */
package app.internet.passes

import android.app.Application
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.bulletHtmlLines
import app.binding.adapters.bulletListFromHashes
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.microservice.ToggleStateMapper
import app.passes.PassesNavigator
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product
import my.com.selmezo.hotlink.network.ApiViolation
import shop.ShopUrlUseCase

/**
 * The position value is passed only to ShopUrlUseCase. PassesAdapter fills it with the navigator's
 * rate plan id, not the row index.
 */
class PassDetailViewModel(
    context: Application,
    private val position: Int,
    private val analyticsManager: AnalyticsTracker,
    dataManager: ApiFacade,
) : BaseViewModel(context, dataManager) {
    private var title = MutableLiveData<String>("")
    var iconImage = MutableLiveData<String?>("")
    val offerIcon = MutableLiveData<String?>("")
    val secondaryOfferIcon = MutableLiveData<String?>("")
    var iconSpannable: MutableLiveData<SpannableString?> =
        MutableLiveData<SpannableString?>()
    var description: MutableLiveData<CharSequence?> = MutableLiveData()
    var amountText: MutableLiveData<Spannable?> =
        MutableLiveData<Spannable?>()
    var retailPriceText: MutableLiveData<Spannable?> =
        MutableLiveData<Spannable?>()
    val progress: MutableLiveData<Int> = MutableLiveData<Int>(0)
    private val offerBadge = MutableLiveData<String?>("")
    var hasRetailPrice = MutableLiveData<Boolean>(false)
    val category: MutableLiveData<String?> = MutableLiveData<String?>("")
    val showDivider: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    /**
     * Stays false unless populate finds a dependency list; it is read back when computing the
     * tint.
     */
    private var matched = MutableLiveData<Boolean?>(false)
    val tint: MutableLiveData<Int> =
        MutableLiveData<Int>(AppDrawables.getDefaultTint)
    /**
     * Set by populate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var product: Product
    lateinit var passesNavigator: PassesNavigator
    /**
     * Reads the lateinit field, so this fails until attachNavigator has run.
     */
    override val navigator: PassesNavigator
        get() = passesNavigator

    override fun onPrepaidToken(token: MicroserviceToken) {
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    /**
     * A null maxisId, title or category becomes an empty string, and origin fills three of the
     * argument slots.
     */
    private fun buildAnalyticsBundle(product: Product, origin: String): Bundle {
        return AnalyticsEvents.createItemBundle(
            product.maxisId ?: "",
            product.title ?: "",
            "Hotlink",
            origin, product.productCategory ?: "", "", 1, "MYR", product.amountInRinggit,
            origin, origin, "NA"
        )
    }

    private fun loadProductLink() {
        val microserviceToken = passesNavigator.getToken()
        // With no token the request is not launched and nothing opens.
        if (microserviceToken != null) {
            launchMicroserviceTokenWithTiming(
                this,
                appContext, ShopUrlUseCase(
                    dataManager,
                    microserviceToken, position, product
                ), LinkUrlCallback(microserviceToken)
            )
        }
    }


    private fun trackSelectItem() {
        AnalyticsEvents.logSelectItem(
            buildAnalyticsBundle(product, "Passes"),
            "select_item", "Internet", "Select Item", "Passes", extra = "NA"
        )
    }

    /**
     * Order on click is the prepaid analytics event, then navigation or the URL fetch, then the
     * select_item event. The select_item event is logged even while the URL request is still
     * pending.
     */
    fun onPassClick(view: View) {
        analyticsManager.trackPrepaidEvent(
            "Internet - Passes",
            "Internet", product.title, "Internet - Passes", product.amount,
            "Passes Click"
        )
        // Both linkUrl and linkType must be non-null to take the fetch path; otherwise the product
        // opens as it is.
        if (product.linkUrl != null && product.linkType != null) {
            loadProductLink()
        } else {
            passesNavigator.openPassDetails("Internet - Passes", product)
        }
        trackSelectItem()
    }

    fun attachNavigator(passesNavigator: PassesNavigator) {
        this.passesNavigator = passesNavigator
    }

    fun populate(
        product: Product, showCategory: Boolean, balance: DataBalance?,
        offerDependencies: List<OfferTypeDependencies>?,
    ) {
        val amountText: Spannable? = PriceFormatter.format(
            appContext.getString(ResourceIdsPrimary2.priceFormat),
            product.amount, true, 0.7f, 1.0f
        )
        val retailPrice = product.retailPrice
        // Without a retail price, hasRetailPrice stays false and retailPriceText keeps its null
        // start value.
        if (retailPrice != null) {
            val retailPriceSpannable: Spannable? = PriceFormatter.format(
                appContext.getString(ResourceIdsPrimary2.priceFormat),
                retailPrice, true, 0.7f, 1.0f
            )
            this.retailPriceText.setValue(retailPriceSpannable)
            this.hasRetailPrice.setValue(true)
        }
        val text = product.iconText
        this.product = product

        title.setValue(product.title)
        offerBadge.setValue(product.offerIcon)
        // HTML description wins; the plain description is used only when descriptionHtml is null.
        if (product.descriptionHtml != null) {
            description.setValue(product.descriptionHtml?.let { bulletHtmlLines(it) })
        } else {
            description.setValue(product.description?.let { bulletListFromHashes(it) })
        }
        this.amountText.setValue(amountText)

        val productCategory = product.productCategory
        // Null or whitespace-only categories are stored as an empty string.
        if ((productCategory != null) && !productCategory.isBlank()) {
            this.category.setValue(product.productCategory)
        } else {
            this.category.setValue("")
        }

        this.showDivider.setValue(showCategory)
        this.offerIcon.setValue(product.offerIcon)
        this.secondaryOfferIcon.setValue(product.offerIcon2)

        var dependencies: List<Int>? = null

        if (offerDependencies != null) {
            // Each offer dependency contributes its dependant converted to Int, in list order.
            dependencies = offerDependencies.map { it.dependant.toInt() }
        }
        // Dependants derived from the balance take precedence over the offer dependencies
        if (balance != null) {
            val passDependants = product.getPassDependants(balance)
            if (passDependants != null) {
                dependencies = passDependants
            }
        }
        // If neither source yields a list, matched keeps its previous value, false for a fresh
        // view model.
        if (dependencies != null) {
            matched.setValue(product.isMatched(dependencies))
        }
        // Runs after the matched step so the tint reflects this product. It always uses the row's
        // showCategory flag as well.
        tint.setValue(ToggleStateMapper().map(matched.getValue(), showCategory))

        // An image icon wins over text. With neither, both icon fields keep their start values.
        if (product.iconImage != null) {
            this.iconImage.setValue(product.iconImage)
        } else if (text != null) {
            this.iconSpannable.setValue(SpannableString(text))
        }
    }

    /**
     * Shares this view model's progress LiveData with the presenter. It routes the three result
     * cases to the navigator.
     */
    inner class LinkUrlCallback(token: MicroserviceToken) :
        TokenPresenter<String>(this@PassDetailViewModel, token, progress) {
        override fun onFailure(e: Exception) {
            passesNavigator.showErrorDialog(appContext.getString(ResourceIdsPrimary2.genericError))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            passesNavigator.handleApiViolation2(apiViolation)
        }

        override fun onSuccess(data: String) {
            // The reloadInternetTab preference is set to true before navigating.
            PreferenceStore.putBoolean2(appContext, "reloadInternetTab", true)
            // The fetched URL overwrites the product's linkUrl, so the details screen gets the new
            // link.
            product.linkUrl = data
            passesNavigator.openPassDetails("Internet - Passes", product)
        }
    }
}
