/*
 * Holds the display state of one pass row. bindProduct copies a product into LiveData fields,
 * formats prices, descriptions and icons, and works out whether the product matches the user's
 * dependants. onSelectClicked then uses that match state either to block the choice with an error
 * dialog or to open the pass details and log analytics. The adapter makes a fresh instance on each
 * bind, so fields that bindProduct skips keep their initial values. attachPassesNavigator must run
 * before a click because the navigator is lateinit.
 */
package app.ui.passes

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.bulletHtmlLines
import app.binding.adapters.bulletListFromHashes
import app.binding.adapters.PriceFormatter
import app.microservice.ToggleStateMapper
import app.passes.PassesNavigator
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.OfferTypeDependencies
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product

class PassItemViewModel(
    private val context: Context,
    private val analyticsManager: AnalyticsTracker
) : ViewModel() {
    /**
     * Kept so onSelectClicked can report and open the product last bound.
     */
    private val selectedProduct = MutableLiveData<Product?>()
    lateinit var passesNavigator: PassesNavigator

    private val titleText = MutableLiveData<String?>("")
    private val iconImage = MutableLiveData<String?>("")
    private val placeholderText = MutableLiveData<String?>("")
    private val offerIcon = MutableLiveData<String?>("")
    private val offerIcon2 = MutableLiveData<String?>("")
    private val iconText = MutableLiveData<String?>("")
    private val retailPriceText = MutableLiveData<Spannable?>()
    private val descriptionText = MutableLiveData<Spannable?>()
    private val amountText = MutableLiveData<Spannable?>()
    private val productCategory = MutableLiveData<String?>("")
    private val visible = MutableLiveData<Boolean?>(true)
    /**
     * Stays false unless bindProduct finds dependants; a click is allowed only while this is
     * false.
     */
    private val matched = MutableLiveData<Boolean?>(false)
    private val retailPriceVisible = MutableLiveData<Boolean?>(false)
    private val backgroundColorRes = MutableLiveData<Int?>(AppDrawables.passItemBackground)

    fun attachPassesNavigator(passesNavigator: PassesNavigator) {
        this.passesNavigator = passesNavigator
    }

    /**
     * A null id or title becomes an empty string; suffix fills the category and both list fields,
     * and the product category is passed through toString.
     */
    private fun buildAnalyticsBundle(product: Product, suffix: String): Bundle {
        val safeId = product.maxisId ?: ""
        val safeTitle = product.title ?: ""
        return AnalyticsEvents.createItemBundle(
            itemId = safeId,
            itemName = safeTitle,
            itemBrand = "Telco",
            itemCategory = suffix,
            itemCategory2 = product.productCategory.toString(),
            itemCategory3 = "",
            quantity = 1L,
            currency = "MYR",
            price = product.amountInRinggit,
            itemListId = suffix,
            itemListName = suffix,
            so1Type = "NA"
        )
    }

    fun bindProduct(
        product: Product,
        firstInCategory: Boolean,
        balance: DataBalance?,
        addOns: List<OfferTypeDependencies>?
    ) {
        // Price formatting
        val priceStr = PriceFormatter.format(
            pattern = context.getString(ResourceIdsPrimary2.priceFormat),
            amountInSen = product.amount,
            roundedRinggit = true,
            textSize = 0.7f,
            amountSize = 1.0f
        )
        val icon = product.iconText
        val retailPrice = product.retailPrice

        // Assign basic fields
        selectedProduct.value = product
        titleText.value = product.title

        // Description handling:
        // Prefer the HTML description lines; otherwise format the plain description.
        if (product.descriptionHtml != null) {
            // The HTML lines take precedence over the plain description even when both are
            // present; with neither, the description stays null.
            descriptionText.value = product.descriptionHtml?.let { bulletHtmlLines(it) }
        } else {
            descriptionText.value = product.description?.let { bulletListFromHashes(it) }
        }

        amountText.value = priceStr
        productCategory.value = product.productCategory
        // True only for the first product of a category, as decided by the adapter.
        visible.value = firstInCategory

        // Offer icons
        offerIcon.value = product.offerIcon
        offerIcon2.value = product.offerIcon2

        // Build the "matched" logic using dependant IDs
        val addOnIds: List<Int>? = addOns?.map { it.dependant.toInt() }
        // Example: with a balance whose getPassDependants returns null and add-ons [5, 7],
        // dependants becomes [5, 7]; with no balance and no add-ons it stays null, so matched
        // keeps its false default.
        val dependants: List<Int>? = if (balance != null) {
            // The balance's pass dependants take precedence when available
            product.getPassDependants(balance) ?: addOnIds
        } else {
            // Otherwise use add-on IDs if present
            addOnIds
        }
        if (dependants != null) {
            matched.value = product.isMatched(dependants)
        }

        // Background resource from match state and category position
        val isMatched = matched.value
        // Reads matched after the step above, which may still be the false default.
        backgroundColorRes.value = ToggleStateMapper().map(isMatched, firstInCategory)

        // Retail price, if available
        if (retailPrice != null) {
            val priceRetailStr = PriceFormatter.format(
                pattern = context.getString(ResourceIdsPrimary2.priceFormat),
                amountInSen = retailPrice,
                roundedRinggit = true,
                textSize = 0.7f,
                amountSize = 1.0f
            )
            retailPriceText.value = priceRetailStr
            retailPriceVisible.value = true
        }

        // Prefer image; fallback to icon text
        if (product.iconImage != null) {
            iconImage.value = product.iconImage
        } else if (icon != null) {
            iconText.value = product.iconText
        }
    }

    fun getOfferIcon(): MutableLiveData<String?> {
        return offerIcon
    }

    fun getOfferIcon2(): MutableLiveData<String?> {
        return offerIcon2
    }

    fun getBackgroundColorRes(): MutableLiveData<Int?> {
        return backgroundColorRes
    }

    fun getProductCategory(): MutableLiveData<String?> {
        return productCategory
    }

    fun getDescriptionText(): MutableLiveData<Spannable?> {
        return descriptionText
    }

    fun getIconImage(): MutableLiveData<String?> {
        return iconImage
    }

    fun getAmountText(): MutableLiveData<Spannable?> {
        return amountText
    }

    fun getRetailPriceText(): MutableLiveData<Spannable?> {
        return retailPriceText
    }

    fun getIconText(): MutableLiveData<String?> {
        return iconText
    }

    fun getVisible(): MutableLiveData<Boolean?> {
        return visible
    }

    fun getRetailPriceVisible(): MutableLiveData<Boolean?> {
        return retailPriceVisible
    }

    fun onSelectClicked(v: View) {
        val isMatched = matched.value
        // Only an explicit non-match is eligible for selection
        val eligible = (isMatched == false)
        // A matched product, or a null match state, shows the error dialog instead of opening
        // details.
        if (!eligible) {
            passesNavigator.showErrorDialog()
            return
        }

        val product = selectedProduct.value
        if (product != null) {
            analyticsManager.trackPrepaidEvent(
                "Internet - Others",
                "Internet",
                product.title,
                "Internet - Others",
                product.amount,
                "Passes Click"
            )

            passesNavigator.openPassDetails("Internet - Others", product)

            // An offerType of 2 is labelled ADD-ON for analytics; any other or null type is
            // labelled Others.
            val suffix = if (selectedProduct.value?.offerType?.toInt() == 2) "ADD-ON" else "Others"

            selectedProduct.value?.let { pr ->
                val bundle = buildAnalyticsBundle(pr, suffix)
                AnalyticsEvents.logSubscriptionPurchase(
                    plan = bundle,
                    eventName = "select_item",
                    eventCategory = "Internet",
                    eventAction = "Select Item",
                    eventLabel = suffix,
                    so1Type = "NA"
                )
            }
        }
    }
}
