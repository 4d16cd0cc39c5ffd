/*
 * Rebuilds the voucher detail screen's five navigation arguments from a Bundle through the static
 * fromBundle. Each key is read in turn into a local, and all five are passed to the constructor at
 * the end. The keys "voucher" and "voucherHistory" must be present, even when their value is null,
 * or reading fails with an IllegalArgumentException. The three flags fall back to false when their
 * keys are absent.
 */
package app.voucherdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.VoucherHistory
import my.com.selmezo.hotlink.model.Vouchers

/**
 * Both object arguments are nullable, so a present key that holds null yields null here; this is
 * not the same as a missing key, which throws.
 */
data class VoucherDetailFragmentArgs(
    val voucher: Vouchers.Voucher?,
    val voucherHistory: VoucherHistory.VoucherHistoryGroup?,
    val showVoucherCode: Boolean,
    val isMiRewardsTab: Boolean,
    val isFromMyRewards: Boolean
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDetailFragmentArgs {
            // Set before any read so that the Parcelable or Serializable voucher types can be
            // rebuilt with this class's loader.
            bundle.classLoader = VoucherDetailFragmentArgs::class.java.classLoader
            val __voucher : Vouchers.Voucher?
            if (bundle.containsKey("voucher")) {
                // Guards the cast: if Vouchers.Voucher implements neither interface, reading fails
                // with UnsupportedOperationException before any value is taken from the bundle.
                if (Parcelable::class.java.isAssignableFrom(Vouchers.Voucher::class.java) ||
                    Serializable::class.java.isAssignableFrom(Vouchers.Voucher::class.java)) {
                    __voucher = bundle.get("voucher") as Vouchers.Voucher?
                } else {
                    throw UnsupportedOperationException(Vouchers.Voucher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
            val __voucherHistory : VoucherHistory.VoucherHistoryGroup?
            if (bundle.containsKey("voucherHistory")) {
                if (Parcelable::class.java.isAssignableFrom(VoucherHistory.VoucherHistoryGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(VoucherHistory.VoucherHistoryGroup::class.java)) {
                    __voucherHistory = bundle.get("voucherHistory") as VoucherHistory.VoucherHistoryGroup?
                } else {
                    throw UnsupportedOperationException(VoucherHistory.VoucherHistoryGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucherHistory\" is missing and does not have an android:defaultValue")
            }
            // Flags are optional: a bundle without "showVoucherCode" gives false, and the same
            // holds for the next two flags.
            val __showVoucherCode : Boolean
            if (bundle.containsKey("showVoucherCode")) {
                __showVoucherCode = bundle.getBoolean("showVoucherCode")
            } else {
                __showVoucherCode = false
            }
            val __isMiRewardsTab : Boolean
            if (bundle.containsKey("isMiRewardsTab")) {
                __isMiRewardsTab = bundle.getBoolean("isMiRewardsTab")
            } else {
                __isMiRewardsTab = false
            }
            val __isFromMyRewards : Boolean
            if (bundle.containsKey("isFromMyRewards")) {
                __isFromMyRewards = bundle.getBoolean("isFromMyRewards")
            } else {
                __isFromMyRewards = false
            }
            // The argument order must match the constructor's parameter order.
            return VoucherDetailFragmentArgs(__voucher, __voucherHistory, __showVoucherCode, __isMiRewardsTab, __isFromMyRewards)
        }
    }
}
