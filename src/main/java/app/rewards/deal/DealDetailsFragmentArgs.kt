/*
 * Rebuilds the navigation arguments for the deal-details screen from a Bundle.
 * DealDetailsFragmentArgs holds one field per argument. Its companion's fromBundle reads each key
 * and uses a default when the key is missing: an empty ratePlanId, null for the object arguments
 * and categoryName, and false for each flag. The four model-object arguments get a type check
 * first, so a class that is neither Parcelable nor Serializable fails before its value is read.
 */
package app.rewards.deal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.ComponentDeal
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.Vouchers

/**
 * The nullable object parameters have no defaults, so direct construction must pass dealDetails,
 * downloadedDeal, componentDeal, categoryName and voucher explicitly; fromBundle passes all ten
 * positionally in declaration order.
 */
data class DealDetailsFragmentArgs(
        val ratePlanId:String = "",
        val dealDetails: Deals.Deal?,
        val downloadedDeal: DownloadedDeals?,
        val isHistoryDeal:Boolean = false,
        val componentDeal: ComponentDeal?,
        val isFromMyRewards:Boolean = false,
        val categoryName: String?,
        val isFromEVoucher:Boolean = false,
        val voucher: Vouchers.Voucher?,
        val isFromUseReward:Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealDetailsFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // model classes stored in it.
            bundle.classLoader = DealDetailsFragmentArgs::class.java.classLoader
            val ratePlanId: String
            // A missing key falls back to an empty string, but a key that is present with a null
            // value is rejected with IllegalArgumentException.
            if (bundle.containsKey("ratePlanId")) {
                ratePlanId = bundle.getString("ratePlanId")
                        ?: throw IllegalArgumentException("Argument \"ratePlanId\" is marked as non-null but was passed a null value.")
            } else {
                ratePlanId = ""
            }
            val dealDetails: Deals.Deal?
            if (bundle.containsKey("dealDetails")) {
                // This reflection check on the declared type runs only when the key exists; a type
                // that implements neither interface throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(Deals.Deal::class.java)
                        && !Serializable::class.java.isAssignableFrom(Deals.Deal::class.java)) {
                    throw UnsupportedOperationException("${Deals.Deal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null passes through the nullable cast as null; a value of another type
                // makes the cast throw ClassCastException.
                dealDetails = bundle.get("dealDetails") as Deals.Deal?
            } else {
                dealDetails = null
            }
            val downloadedDeal: DownloadedDeals?
            if (bundle.containsKey("downloadedDeal")) {
                if (!Parcelable::class.java.isAssignableFrom(DownloadedDeals::class.java)
                        && !Serializable::class.java.isAssignableFrom(DownloadedDeals::class.java)) {
                    throw UnsupportedOperationException("${DownloadedDeals::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                downloadedDeal = bundle.get("downloadedDeal") as DownloadedDeals?
            } else {
                downloadedDeal = null
            }
            val componentDeal: ComponentDeal?
            if (bundle.containsKey("componentDeal")) {
                if (!Parcelable::class.java.isAssignableFrom(ComponentDeal::class.java)
                        && !Serializable::class.java.isAssignableFrom(ComponentDeal::class.java)) {
                    throw UnsupportedOperationException("${ComponentDeal::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                componentDeal = bundle.get("componentDeal") as ComponentDeal?
            } else {
                componentDeal = null
            }
            val voucher: Vouchers.Voucher?
            if (bundle.containsKey("voucher")) {
                if (!Parcelable::class.java.isAssignableFrom(Vouchers.Voucher::class.java)
                        && !Serializable::class.java.isAssignableFrom(Vouchers.Voucher::class.java)) {
                    throw UnsupportedOperationException("${Vouchers.Voucher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                voucher = bundle.get("voucher") as Vouchers.Voucher?
            } else {
                voucher = null
            }
            // Example: a bundle holding only isHistoryDeal=true yields ratePlanId "", null for
            // every object argument and categoryName, isHistoryDeal true and the other three flags
            // false. categoryName is returned as stored, so a present key can still give null.
            return DealDetailsFragmentArgs(
                    ratePlanId,
                    dealDetails,
                    downloadedDeal,
                    if (bundle.containsKey("isHistoryDeal")) bundle.getBoolean("isHistoryDeal") else false,
                    componentDeal,
                    if (bundle.containsKey("isFromMyRewards")) bundle.getBoolean("isFromMyRewards") else false,
                    if (bundle.containsKey("categoryName")) bundle.getString("categoryName") else null,
                    if (bundle.containsKey("isFromEVoucher")) bundle.getBoolean("isFromEVoucher") else false,
                    voucher,
                    if (bundle.containsKey("isFromUseReward")) bundle.getBoolean("isFromUseReward") else false
            )
        }
    }
}
