/*
 * Holds the nine navigation arguments of the rewards details screen and rebuilds them from a
 * Bundle. fromBundle requires the voucher, voucherHistory and deal keys to be present, though
 * their values may be null. Every other argument gets a default when its key is absent. equals,
 * hashCode and toString all cover the same nine properties, so two argument sets are equal only
 * when every value matches.
 */
package my.com.selmezo.maxishotlinkui.ui.rewards.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.Vouchers

/**
 * Property order matches the constructor call at the end of fromBundle, which passes its values by
 * position.
 */
public class MIRewardsDetailsFragmentArgs(
    public val voucher: Vouchers.Voucher?,
    public val voucherHistory: PastMIRewardsItems?,
    public val deal: ClaimedDeal?,
    public val showVoucherCode: Boolean,
  public val ratePlanId: String?,
  public val boid: Long,
  public val isFromMyRewards: Boolean,
  public val isUnlockedReward: Boolean,
  public val isAccountActive: Boolean,
) : NavArgs {
  /**
   * Reference equality short-circuits. Otherwise each property is compared with ==, so nullable
   * values match when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MIRewardsDetailsFragmentArgs) return false

    if (voucher != other.voucher) return false
    if (voucherHistory != other.voucherHistory) return false
    if (deal != other.deal) return false
    if (showVoucherCode != other.showVoucherCode) return false
    if (ratePlanId != other.ratePlanId) return false
    if (boid != other.boid) return false
    if (isFromMyRewards != other.isFromMyRewards) return false
    if (isUnlockedReward != other.isUnlockedReward) return false
    if (isAccountActive != other.isAccountActive) return false

    return true
  }

  /**
   * Folds the properties in declaration order with multiplier 31, counting nulls as 0. For
   * example, with all three objects null and showVoucherCode false, the result stays 0 through
   * deal, then becomes 0 * 31 + 1237 = 1237 (Boolean's hash of false) before the remaining fields
   * are folded in.
   */
  override fun hashCode(): Int {
    var result = voucher?.hashCode() ?: 0
    result = 31 * result + (voucherHistory?.hashCode() ?: 0)
    result = 31 * result + (deal?.hashCode() ?: 0)
    result = 31 * result + showVoucherCode.hashCode()
    result = 31 * result + (ratePlanId?.hashCode() ?: 0)
    result = 31 * result + boid.hashCode()
    result = 31 * result + isFromMyRewards.hashCode()
    result = 31 * result + isUnlockedReward.hashCode()
    result = 31 * result + isAccountActive.hashCode()
    return result
  }

  /**
   * The rate plan appears under the label ratePlanID, the same spelling as its bundle key.
   */
  override fun toString(): String {
    return "MIRewardsDetailsFragmentArgs(voucher=$voucher" +
        ", voucherHistory=$voucherHistory" +
        ", deal=$deal" +
        ", showVoucherCode=$showVoucherCode" +
        ", ratePlanID=$ratePlanId" +
        ", boid=$boid" +
        ", isFromMyRewards=$isFromMyRewards" +
        ", isUnlockedReward=$isUnlockedReward" +
        ", isAccountActive=$isAccountActive)"
  }

  public companion object {
    /**
     * Reads the keys in a fixed order and throws on the first missing required one, so a bundle
     * lacking both voucher and deal reports voucher.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MIRewardsDetailsFragmentArgs {
      // Set before any read so that parcelable values are unpacked with this class's loader.
      bundle.setClassLoader(MIRewardsDetailsFragmentArgs::class.java.classLoader)
      val __voucher : Vouchers.Voucher?
      if (bundle.containsKey("voucher")) {
        // The types are fixed here, so this check gives the same answer on every call. A type that
        // is neither Parcelable nor Serializable makes it throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Vouchers.Voucher::class.java) ||
            Serializable::class.java.isAssignableFrom(Vouchers.Voucher::class.java)) {
          __voucher = bundle.get("voucher") as Vouchers.Voucher?
        } else {
          throw UnsupportedOperationException(Vouchers.Voucher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
         throw java.lang.IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
      }
      val __voucherHistory : PastMIRewardsItems?
      if (bundle.containsKey("voucherHistory")) {
        if (Parcelable::class.java.isAssignableFrom(PastMIRewardsItems::class.java) ||
            Serializable::class.java.isAssignableFrom(PastMIRewardsItems::class.java)) {
          __voucherHistory = bundle.get("voucherHistory") as PastMIRewardsItems?
        } else {
          throw UnsupportedOperationException(PastMIRewardsItems::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
         throw java.lang.IllegalArgumentException("Required argument \"voucherHistory\" is missing and does not have an android:defaultValue")
      }
      // Optional flag, false when absent.
      val __showVoucherCode : Boolean
      if (bundle.containsKey("showVoucherCode")) {
        __showVoucherCode = bundle.getBoolean("showVoucherCode")
      } else {
        __showVoucherCode = false
      }
      val __deal : ClaimedDeal?
      if (bundle.containsKey("deal")) {
        if (Parcelable::class.java.isAssignableFrom(ClaimedDeal::class.java) ||
            Serializable::class.java.isAssignableFrom(ClaimedDeal::class.java)) {
          __deal = bundle.get("deal") as ClaimedDeal?
        } else {
          throw UnsupportedOperationException(ClaimedDeal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
         throw java.lang.IllegalArgumentException("Required argument \"deal\" is missing and does not have an android:defaultValue")
      }
      // The bundle key is "ratePlanID". An absent key gives "", while a key stored with a null
      // value gives null.
      val __ratePlanId : String?
      if (bundle.containsKey("ratePlanID")) {
        __ratePlanId = bundle.getString("ratePlanID")
      } else {
        __ratePlanId = ""
      }
      // An absent boid becomes 0.
      val __boid : Long
      if (bundle.containsKey("boid")) {
        __boid = bundle.getLong("boid")
      } else {
        __boid = 0
      }
      val __isFromMyRewards : Boolean
      if (bundle.containsKey("isFromMyRewards")) {
        __isFromMyRewards = bundle.getBoolean("isFromMyRewards")
      } else {
        __isFromMyRewards = false
      }
      val __isUnlockedReward : Boolean
      if (bundle.containsKey("isUnlockedReward")) {
        __isUnlockedReward = bundle.getBoolean("isUnlockedReward")
      } else {
        __isUnlockedReward = false
      }
      // Unlike the other flags, isAccountActive defaults to true, so a bundle without it marks the
      // account as active.
      val __isAccountActive : Boolean
      if (bundle.containsKey("isAccountActive")) {
        __isAccountActive = bundle.getBoolean("isAccountActive")
      } else {
        __isAccountActive = true
      }
      // Values are passed by position in declaration order, with deal third even though it was
      // read after showVoucherCode.
      return MIRewardsDetailsFragmentArgs(__voucher, __voucherHistory, __deal, __showVoucherCode,
          __ratePlanId, __boid, __isFromMyRewards, __isUnlockedReward, __isAccountActive)
    }
  }
}
