/*
 * Reads the navigation arguments for the reward passes screen from a Bundle. The voucher key must
 * be present, although its value may be null. userVoucherTransactionId falls back to -1 when
 * absent.
 */
package app.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.Vouchers

data class RewardInternetPassesFragmentArgs(
    val voucher: Vouchers.Voucher?,
    val userVoucherTransactionId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardInternetPassesFragmentArgs {
            // Set before reading, so the bundle can unpack a voucher stored as Parcelable.
            bundle.classLoader = RewardInternetPassesFragmentArgs::class.java.classLoader

            // Handle voucher (nullable, but we enforce presence via check)
            if (!bundle.containsKey("voucher")) {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
            // Both accepted branches read the value the same way. The checks only decide whether
            // the voucher type is supported, and a type that is neither Parcelable nor
            // Serializable throws.
            val voucher: Vouchers.Voucher? = when {
                Parcelable::class.java.isAssignableFrom(Vouchers.Voucher::class.java) -> {
                    bundle.get("voucher") as Vouchers.Voucher?
                }
                Serializable::class.java.isAssignableFrom(Vouchers.Voucher::class.java) -> {
                    bundle.get("voucher") as Vouchers.Voucher?
                }
                else -> {
                    throw UnsupportedOperationException("${Vouchers.Voucher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            // Handle userVoucherTransactionId (optional with default -1)
            val userVoucherTransactionId = if (bundle.containsKey("userVoucherTransactionId")) {
                bundle.getInt("userVoucherTransactionId")
            } else {
                -1 // Default value
            }

            return RewardInternetPassesFragmentArgs(voucher, userVoucherTransactionId)
        }
    }
}
