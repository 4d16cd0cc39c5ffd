/*
 * Turns the navigation argument Bundle for the pass purchase screen into one immutable value
 * holding the product, offer, plan, voucher and tracking fields that screen reads. fromBundle
 * reads each key in turn into a local and hands all of them, by position, to the constructor at
 * the end; no state is kept between calls. Several fields fall back to a second key when their own
 * key is missing, so one bundle entry can feed two fields. Model objects are cast from Bundle.get,
 * while strings and primitives use the typed getters with fixed defaults.
 */
package app.usecase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.RatePlan
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.model.Vouchers

/**
 * equals, hashCode, toString and copy cover all 18 constructor fields. Most nullable strings can
 * end up either null or empty depending on how the caller supplied them, so readers should treat
 * both as absent. The navDestination default applies only to direct constructor calls, because
 * fromBundle always passes a value.
 */
data class PassPurchaseFragmentArgs(
    val gaPassScreen: String,
    val product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
    val offer: SegmentOfOne.Offer?,
    val postProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product?,
    val prepaidRoamingPlanProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product?,
    val countryName: String?,
    val ratePlan: RatePlan?,
    val voucher: Vouchers.Voucher?,
    val userVoucherTransactionId: Int,
    val gaPassCategory: String?,
    val entryPoint: String?,
    val maxisId: String?,
    val boId: String?,
    val isSO1: Boolean,
    val dealDetails: DealDetails?,
    val validityPass: ValidityPassV2?,
    val titleCode: String?,
    val navDestination: String? = ""
): NavArgs {

    companion object {
        /**
         * JvmStatic makes fromBundle a static method on the class itself, which is where the
         * Navigation library's navArgs delegate looks for it by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassPurchaseFragmentArgs {

            // This must run before any get. Values that arrived in a Parcel are unparcelled
            // lazily, and without the app class loader the custom Parcelable models below could
            // fail to load.
            bundle.classLoader = PassPurchaseFragmentArgs::class.java.classLoader
            val __gaPassScreen: String
            // containsKey is true even when the stored value is null, so every present-key branch
            // below must cope with a null value.
            if (bundle.containsKey("gaPassScreen")) {
                // gaPassScreen is the only non-null string; the rewards landing hands it over as
                // null, which reads as the empty string, as a missing key does.
                __gaPassScreen = bundle.getString("gaPassScreen") ?: ""
            } else {
                __gaPassScreen = ""
            }
            val __product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product? 
            if (bundle.containsKey("product")) {

                // The isAssignableFrom test depends only on the model class and not on the bundle,
                // so it gives the same answer on every call. If the class implements neither
                // interface, any bundle holding this key throws.
                if (Parcelable::class.java.isAssignableFrom(ProductGroups.ProductGroup.ProductType.ProductCategory.Product::class.java)
                    || Serializable::class.java.isAssignableFrom(ProductGroups.ProductGroup.ProductType.ProductCategory.Product::class.java)
                ) {
                    // The cast is to a nullable type, so an explicit null stored under the key is
                    // accepted and gives a null product.
                    // The roaming and postpaid callers pass a postpaid product under this key: it
                    // is read as postProduct below. The add-on passes sheet names it passDetails.
                    __product = bundle.get("product") as? ProductGroups.ProductGroup.ProductType.ProductCategory.Product
                        ?: bundle.get("passDetails") as? ProductGroups.ProductGroup.ProductType.ProductCategory.Product
                } else {
                    throw UnsupportedOperationException(ProductGroups.ProductGroup.ProductType.ProductCategory.Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // For example, a bundle holding only passDetails with a prepaid product yields
                // that product here, while a bundle with neither key yields null.
                __product = bundle.get("passDetails") as? ProductGroups.ProductGroup.ProductType.ProductCategory.Product
            }
            val __offer: SegmentOfOne.Offer? 
            if (bundle.containsKey("offer")) {

                if (Parcelable::class.java.isAssignableFrom(SegmentOfOne.Offer::class.java) || Serializable::class.java.isAssignableFrom(SegmentOfOne.Offer::class.java)) {
                    // Unlike the as? fallbacks, this cast throws ClassCastException when the key
                    // holds a value of another type; only null or an Offer gets through.
                    __offer = bundle.get("offer") as SegmentOfOne.Offer?
                } else {
                    throw UnsupportedOperationException(SegmentOfOne.Offer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The internet detail screen names the offer cynoRa.
                __offer = bundle.get("cynoRa") as? SegmentOfOne.Offer
            }
            val __postProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product? 
            if (bundle.containsKey("postProduct")) {

                if (Parcelable::class.java.isAssignableFrom(PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product::class.java) || Serializable::class.java.isAssignableFrom(PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product::class.java)) {
                    __postProduct = bundle.get("postProduct") as PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product?
                } else {
                    throw UnsupportedOperationException(PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Because the product key is read twice, a postpaid product stored there gives
                // product null (its as? cast fails) and postProduct set. A prepaid product gives
                // the reverse. This fallback runs only when postProduct itself is missing.
                __postProduct = bundle.get("product") as? PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
            }
            val __prepaidRoamingPlanProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product? 
            if (bundle.containsKey("prepaidRoamingPlanProduct")) {

                if (Parcelable::class.java.isAssignableFrom(PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product::class.java) || Serializable::class.java.isAssignableFrom(PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product::class.java)) {
                    __prepaidRoamingPlanProduct = bundle.get("prepaidRoamingPlanProduct") as PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product?
                } else {
                    throw UnsupportedOperationException(PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This field has no second key to fall back on, so a missing key means null.
                __prepaidRoamingPlanProduct = null
            }
            val __countryName: String?
            if (bundle.containsKey("countryName")) {
                // A key stored with null gives null, but a missing key gives the empty string, so
                // the screen can see two different forms of no country.
                __countryName = bundle.getString("countryName")
            } else {
                __countryName = ""
            }
            val __ratePlan: RatePlan? 
            if (bundle.containsKey("ratePlan")) {

                if (Parcelable::class.java.isAssignableFrom(RatePlan::class.java) || Serializable::class.java.isAssignableFrom(RatePlan::class.java)) {
                    __ratePlan = bundle.get("ratePlan") as RatePlan?
                } else {
                    throw UnsupportedOperationException(RatePlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // ratePlan, voucher and dealDetails have no fallback keys and stay null when
                // missing.
                __ratePlan = null
            }
            val __voucher: Vouchers.Voucher? 
            if (bundle.containsKey("voucher")) {

                if (Parcelable::class.java.isAssignableFrom(Vouchers.Voucher::class.java) || Serializable::class.java.isAssignableFrom(Vouchers.Voucher::class.java)) {
                    __voucher = bundle.get("voucher") as Vouchers.Voucher?
                } else {
                    throw UnsupportedOperationException(Vouchers.Voucher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __voucher = null
            }
            val __userVoucherTransactionId: Int
            if (bundle.containsKey("userVoucherTransactionId")) {
                __userVoucherTransactionId = bundle.getInt("userVoucherTransactionId")
            } else {
                // -1 marks no voucher transaction. For example, a missing key yields -1 and a key
                // stored with 0 yields 0. getInt also returns 0 when the key holds a value that is
                // not an Int.
                __userVoucherTransactionId = -1
            }
            val __gaPassCategory: String?
            if (bundle.containsKey("gaPassCategory")) {
                // A present key stored with null stays null. Only the missing-key path falls back
                // to category, and there a null becomes the empty string, so a bundle with neither
                // key gives the empty string.
                __gaPassCategory = bundle.getString("gaPassCategory")
            } else {
                // The passes list names it category.
                __gaPassCategory = bundle.getString("category") ?: ""
            }
            // entryPoint, maxisId and boId follow the same rule: a missing key gives the empty
            // string and a stored null gives null.
            val __entryPoint: String?
            if (bundle.containsKey("entryPoint")) {
                __entryPoint = bundle.getString("entryPoint")
            } else {
                __entryPoint = ""
            }
            val __maxisId: String?
            if (bundle.containsKey("maxisId")) {
                __maxisId = bundle.getString("maxisId")
            } else {
                __maxisId = ""
            }
            val __boId: String?
            if (bundle.containsKey("boId")) {
                __boId = bundle.getString("boId")
            } else {
                __boId = ""
            }
            val __isSO1: Boolean
            if (bundle.containsKey("isSO1")) {
                // getBoolean returns false when the key holds a value that is not a Boolean, the
                // same result as a missing key.
                __isSO1 = bundle.getBoolean("isSO1")
            } else {
                __isSO1 = false
            }
            val __dealDetails: DealDetails? 
            if (bundle.containsKey("dealDetails")) {

                if (Parcelable::class.java.isAssignableFrom(DealDetails::class.java) || Serializable::class.java.isAssignableFrom(DealDetails::class.java)) {
                    __dealDetails = bundle.get("dealDetails") as DealDetails?
                } else {
                    throw UnsupportedOperationException(DealDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __dealDetails = null
            }
            val __validityPass: ValidityPassV2? 
            if (bundle.containsKey("validityPass")) {

                if (Parcelable::class.java.isAssignableFrom(ValidityPassV2::class.java) || Serializable::class.java.isAssignableFrom(ValidityPassV2::class.java)) {
                    // The hard cast here throws on a wrong type, while the dataPassV2 fallback
                    // uses as?, so a wrong type there yields null instead.
                    __validityPass = bundle.get("validityPass") as ValidityPassV2?
                } else {
                    throw UnsupportedOperationException(ValidityPassV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The credit detail screen names it dataPassV2.
                __validityPass = bundle.get("dataPassV2") as? ValidityPassV2
            }
            val __titleCode: String?
            if (bundle.containsKey("titleCode")) {
                __titleCode = bundle.getString("titleCode")
            } else {
                // titleCode follows the same missing-key-to-empty rule as the other plain strings.
                __titleCode = ""
            }
            // The screen the purchase was started from (miRewardsFragment opens the voucher choice
            // on its rewards tab).
            val __navDestination: String? = if (bundle.containsKey("navDestination")) bundle.getString("navDestination") else ""
            // Arguments are positional. postProduct and prepaidRoamingPlanProduct share one type,
            // as do most of the strings, so a swapped order would still compile and quietly mix up
            // the values.
            return PassPurchaseFragmentArgs(__gaPassScreen, __product, __offer, __postProduct, __prepaidRoamingPlanProduct, __countryName, __ratePlan, __voucher, __userVoucherTransactionId, __gaPassCategory, __entryPoint, __maxisId, __boId, __isSO1, __dealDetails, __validityPass, __titleCode, __navDestination)
        }
    }
}
