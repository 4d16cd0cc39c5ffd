package voucher

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.DateUtils
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.com.selmezo.hotlink.model.Rule
import my.com.selmezo.hotlink.model.SelectVoucherCandidate
import my.com.selmezo.hotlink.model.Vouchers

/*
 * VoucherHelper:
 * Helper Kotlin file with static methods related to vouchers
 */

fun addVoucherIfEligible(
    productToGrey: SelectVoucherCandidate?,
    voucher: Vouchers.Voucher,
    outputVouchers: MutableList<Vouchers.Voucher>,
    day: Int,
    context: Context,
) {

    // Skip vouchers that don't match the candidate's product type, grey out the rest if needed
    productToGrey?.let {
        // With no candidate, every voucher is kept unchanged; with a candidate, only vouchers that
        // have a rule are filtered or greyed.
        val voucherRule = voucher.rule

        if (voucherRule != null) {
            val productTypes = getProductTypeTags(voucherRule)
            // The tag list always starts with an empty string, so a candidate whose productType is
            // "" matches every ruled voucher; any goodwill voucher is dropped for a candidate.
            if (!productTypes.contains(productToGrey.productType) || productTypes.contains("goodwill"))
                return

            // Always true once the check above passes, so every remaining ruled voucher goes
            // through greyOutVoucher.
            if (productTypes.contains(productToGrey.productType))
                greyOutVoucher(voucher, voucherRule, productToGrey, day, context)
        }
    }

    // A voucher whose rule is null is added without greying, even when a candidate is set.
    outputVouchers.add(voucher)
}

/**
 * Remove vouchers that are not applicable for the given product type
 *
 * @param data
 * @param productType
 */
fun removeIneligibleVouchers(
    data: List<Vouchers.VoucherGroup>,
    productType: String,
) : List<Vouchers.VoucherGroup> {

    // Mutates the groups in place through their iterators and returns the same list, so callers
    // holding data see the removals.
    for (voucherGroup in data) {
        val voucherList = voucherGroup.vouchers
        val iter: MutableIterator<Vouchers.Voucher>? = (voucherList as MutableList<Vouchers.Voucher>?)?.iterator()

        // A group whose vouchers list is null is skipped, since the iterator is null and the
        // comparison is false.
        while (iter?.hasNext() == true) {
            val voucher = iter.next()

            // Remove SO1/MI when ProductType = so1
            if ((voucher.rule?.productTypes?.so1.isNullOrEmpty() && productType == "so1") ||
                // Remove DataPass when productType = DataPass
                (voucher.rule?.productTypes?.pass.isNullOrEmpty() && productType == "datapass")
            ) {
                // A voucher survives for "so1" only if its so1 list is non-empty, and for
                // "datapass" only if its pass list is non-empty; other product types remove
                // nothing.
                iter.remove()
            }
        }
    }

    return data
}

/**
 * Retrieve productType tags from voucher rule
 *
 * @param rule
 * @return productTypes tag
 */
fun getProductTypeTags(rule: Rule): MutableList<String> {
    // This will store the actual productTypes inside the rule
    val tags = mutableListOf("")

    // The result always has at least one element, the leading empty string, even when productTypes
    // is null.
    rule.productTypes?.let { product ->
        // Check so1
        product.so1?.let {
            // Any of the three so1 codes maps to a single "so1" tag, e.g. so1 = ["DVMI"] gives
            // ["", "so1"].
            when {
                it.contains("MI") || it.contains("DVMI") ||
                        it.contains("IDDMI") -> {
                    tags.add("so1")
                }
            }
        }

        // Check datapass
        product.pass?.let {
            when {
                it.contains("datapass") -> {
                    tags.add("datapass")
                }
            }
        }

        // Check goodwill
        product.goodwill?.let {
            when {
                it.contains("goodwill") -> {
                    tags.add("goodwill")
                }
            }
        }

        // Check evoucher
        product.deals?.let {
            when {
                it.contains("evoucher") -> {
                    tags.add("evoucher")
                }
            }
        }
    }

    return tags
}

/**
 * Load Voucher Sections
 *
 * @param filter
 * @param isLoading
 * @param vouchers
 * @param voucherSetupLiveData
 * @param voucherList
 * @param emptyListLiveData
 * @param context
 */
suspend fun loadVoucherSections(
    filter: String,
    isLoading: MutableLiveData<Int>,
    vouchers: ArrayList<Vouchers.Voucher>,
    voucherSetupLiveData: VoucherNavigator,
    voucherList: MutableLiveData<List<Vouchers.Voucher>>,
    emptyListLiveData: MutableLiveData<Boolean>,
    context: Context
)
{
    // 1 marks loading and 0 marks done; the value is set before the background work and cleared at
    // the end.
    isLoading.value = 1

    val vouchersToShow = arrayListOf<Vouchers.Voucher>()
    val vouchersToShowAfterGrey = arrayListOf<Vouchers.Voucher>()
    // Eligibility, greying and filtering run off the main thread, while LiveData is written with
    // value only after returning to the caller's context.
    withContext(Dispatchers.Default) {
        for (voucher in vouchers) {
            addVoucherIfEligible(
                voucherSetupLiveData.getSelectVoucherCandidate(),
                voucher,
                vouchersToShowAfterGrey,
                voucherSetupLiveData.getVoucherValidity() ?: 0,
                context
            )
        }

        // Apply the changes to vouchersGroup output
        val vouchersGroup = arrayListOf(Vouchers.VoucherGroup(
            "", vouchersToShowAfterGrey.toMutableList()))

        // There is only ever one unnamed group here, so the loop just walks
        // vouchersToShowAfterGrey.
        for (voucherGroup in vouchersGroup) {
            // Filter vouchers by title, short title or expiry date
            val voucherList = voucherGroup.vouchers

            if (voucherList != null) {
                for (voucher in voucherList) {
                    // Filter criteria
                    val expiryDateString = DateUtils.formatDate(voucher.expiryDate, "d MMMM yyyy")

                    // An empty filter keeps every voucher; otherwise the title, short title or
                    // formatted expiry date must contain it, ignoring case.
                    val isMatchFound = if (filter.isEmpty()) {
                        true
                    } else {
                        (voucher.title?.contains(filter, true) == true) ||
                            (voucher.shortTitle?.contains(filter, true) == true) ||
                            (expiryDateString?.contains(filter, true) == true)
                    }

                    // Add matching vouchers
                    if (isMatchFound) {
                        vouchersToShow.add(voucher)
                    }
                }
            }
        }
    }

    // Sort by eligible vs ineligible
    voucherList.value = vouchersToShow.sortedBy { it.greyed }

    // Set Section Titles for Eligible
    voucherList.value?.forEach { it.sectionTitle = "" }
    voucherList.value?.find { !it.greyed}?.sectionTitle = context.getString(ResourceIdsPrimary2.eligibleVouchersTitle)

    // Set Section Titles for Ineligible
    voucherList.value?.find { it.greyed }?.sectionTitle = context.getString(ResourceIdsPrimary2.ineligibleVouchersTitle)

    // Set empty notice
    emptyListLiveData.value = vouchersToShow.isEmpty()
    isLoading.value = 0
}

/**
 * greyOutVoucher: A private method that decide whether to grey out a voucher with a tag
 * greyedCtaText. It will do the comparison between the voucher and the product passed in
 * @param voucher Object containing the voucher details
 * @param rule Validation rules
 * @param product Object containing the product details
 * @param day Validity day of the product
 * @param context Context
 */
private fun greyOutVoucher(
    voucher: Vouchers.Voucher,
    rule: Rule,
    product: SelectVoucherCandidate,
    day: Int,
    context: Context,
) {
    // A voucher is greyed for minimum spend first; the boId check runs only if the price test
    // passes.
    val validityDay = rule.so1Rule?.validityDay
    val boIds = rule.boId
    // A missing minimum price counts as 0, so it never greys a voucher for price.
    val productPrice = rule.minPurchasePrice ?: 0
    val defaultPrice = context.getString(ResourceIdsPrimary2.priceTemplate)
    val price = PriceFormatter.buildPriceSpannable(
        defaultPrice,
        productPrice, true, 0.7f, 1.0f
    ).toString()

    // Allow eligibility for price-tied vouchers by comparing purchase price
    if (productPrice > product.purchasePrice) {
        voucher.greyed = true

        val productDesc = when (product.productType) {
            voucher.PRODUCT_TYPE_E_VOUCHER -> context.getString(ResourceIdsPrimary2.eVoucherMinSpendCta, price)
            "datapass" -> context.getString(ResourceIdsPrimary2.dataPassMinSpendCta, price)
            else -> context.getString(ResourceIdsPrimary2.minSpendCta, price)
        }

        voucher.greyedCtaText = productDesc
        return
    }

    // A null or empty boId list means no boId restriction; a voucher is greyed only when the
    // product's boId is absent from a non-empty list.
    if (!boIds.isNullOrEmpty() && !boIds.contains(product.boId)) {
        // Compare for so1 first
        if (product.productType == "so1" && validityDay?.contains(day) == true) {
            return
        }

        voucher.greyed = true

        val productDesc = when (product.productType) {
            voucher.PRODUCT_TYPE_E_VOUCHER -> context.getString(ResourceIdsPrimary2.eVoucherIneligibleCta)
            "datapass" -> context.getString(ResourceIdsPrimary2.dataPassIneligibleCta)
            else -> context.getString(ResourceIdsPrimary2.ineligibleCta)
        }
        voucher.greyedCtaText = productDesc
    }
}

/**
 * setVoucherDetails: A method that sets the voucher details
 * @param voucherGroup List of voucherGroup
 * @param showCode Boolean indicating if promo code is shown in my vouchers
 * @param context Context for defining strings
 * @param navigator navigator that contains getter for vouchers data
 */
fun setVoucherDetails(
    voucherGroup: List<Vouchers.VoucherGroup>,
    showCode: Boolean,
    context: Context,
    navigator: VoucherNavigator
) {
    // Apply details for voucherCtaText, offerType, validity, offer and productType
    for (voucherGroups in voucherGroup) {
        // Every voucher in every group gets the same navigator values, overwriting any earlier
        // ones.
        voucherGroups.vouchers?.let { voucherList ->
            for (voucher in voucherList) {
                // CTA text depends on whether the code is shown
                voucher.voucherCtaText = context.getString(
                    if (showCode) ResourceIdsPrimary2.showCodeCta else ResourceIdsPrimary2.hiddenCodeCta)
                // show code or not
                voucher.voucherShowCode = showCode
                // offer type, empty when the code is hidden
                voucher.voucherOfferType = if (showCode) navigator.getVoucherOfferType() ?: "" else ""
                // validity days
                voucher.voucherValidity = navigator.getVoucherValidity() ?: 0
                // voucher offer
                voucher.voucherOffer = navigator.getVoucherOffer()
                // product type of the selected candidate
                voucher.voucherProductType = navigator.getSelectVoucherCandidate()?.productType ?: ""
            }
        }
    }
}
