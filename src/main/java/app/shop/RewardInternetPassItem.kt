/*
 * A plain value holder for one card's display data. The adapter fills either the product fields or
 * the cynoRa fields and leaves the other group null, sharing only the icon fields.
 */
package app.shop

import android.text.Spannable
import android.text.SpannableString

data class RewardInternetPassItem(
    val productIconText: SpannableString?,
    val productIcon: String?,
    val productDescription: Spannable?,
    val productPrice: Spannable?,
    val offerIcon: String?,
    val offerIcon2: String?,
    val cynoRaText: String?,
    val cynoRaDescription: Spannable?,
    val cynoRaPrice: Spannable?,
    val isDiscount: Boolean,
    val productRetailPrice: Spannable?
)
