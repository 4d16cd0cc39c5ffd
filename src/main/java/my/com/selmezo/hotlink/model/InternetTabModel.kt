/*
 * Bundles product, plan, banner and voucher values into one Serializable object.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Only voucher and entryPoint may be null; serializing also needs ProductGroups and
 * PrepaidProductData to be Serializable.
 */
data class InternetTabModel(
        val productGroups: ProductGroups,
        val prepaidProductData: PrepaidProductData,
        val disableAddOn:Boolean,
        val productId: Int,
        val pid: String,
        val ratePlanId: Int,
        val so1BannerCode: Int,
        val boid: String,
        val voucher: Vouchers.Voucher?,
        val entryPoint: String?
) : Serializable
