/*
 * Rebuilds the use-reward screen's navigation arguments from a Bundle, where the "voucher" entry
 * must be present but may hold null.
 */
package app.rewards.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.Vouchers

data class UseRewardFragmentArgs(
    val voucher: Vouchers.Voucher?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UseRewardFragmentArgs {
            // The class loader is set first so a Parcelable voucher can be unmarshalled by the
            // bundle.
            bundle.setClassLoader(UseRewardFragmentArgs::class.java.classLoader)
            val __voucher : Vouchers.Voucher?
            if (bundle.containsKey("voucher")) {
                // The voucher type is only read if it is Parcelable or Serializable; otherwise
                // reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Vouchers.Voucher::class.java) ||
                        Serializable::class.java.isAssignableFrom(Vouchers.Voucher::class.java)) {
                    __voucher = bundle.get("voucher") as Vouchers.Voucher?
                } else {
                    throw UnsupportedOperationException(Vouchers.Voucher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key has no default, so a bundle without it is rejected.
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return UseRewardFragmentArgs(__voucher)
        }
    }
}
