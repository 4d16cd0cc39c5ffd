/*
 * Holds the one required navigation argument, a non-null VoucherSetup, and rebuilds it from a
 * Bundle, throwing if the key is absent or null.
 */
package voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.VoucherSetup

public data class RewardsRevampInternetDiscountFragmentArgs(
  public val voucherSetup: VoucherSetup,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RewardsRevampInternetDiscountFragmentArgs {
      // Setting the class loader first lets the bundle unparcel VoucherSetup with this app's
      // classes.
      bundle.classLoader = RewardsRevampInternetDiscountFragmentArgs::class.java.classLoader
      val __voucherSetup : VoucherSetup?
      if (bundle.containsKey("voucherSetup")) {
        // This checks the VoucherSetup class, not the value, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(VoucherSetup::class.java) ||
            Serializable::class.java.isAssignableFrom(VoucherSetup::class.java)) {
          __voucherSetup = bundle.get("voucherSetup") as VoucherSetup?
        } else {
          throw UnsupportedOperationException(VoucherSetup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__voucherSetup == null) {
          throw IllegalArgumentException("Argument \"voucherSetup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voucherSetup\" is missing and does not have an android:defaultValue")
      }
      return RewardsRevampInternetDiscountFragmentArgs(__voucherSetup)
    }
  }
}
