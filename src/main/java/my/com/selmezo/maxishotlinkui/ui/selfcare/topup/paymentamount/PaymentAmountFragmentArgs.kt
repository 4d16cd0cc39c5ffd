/*
 * Holds the seven arguments of the payment amount screen and rebuilds them from a Bundle.
 * fromBundle reads each key when it is present and otherwise falls back to 0, an empty string or
 * false. It throws IllegalArgumentException when a string key is present but mapped to null.
 * equals, hashCode and toString cover all seven fields in declaration order, which gives the class
 * value semantics.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.paymentamount

import android.os.Bundle
import androidx.navigation.NavArgs

class PaymentAmountFragmentArgs(
  val paymentAmount: Int,
  val paymentMethod: String,
  val paymentMethodDetails: String,
  val paymentToken: String,
  val topupMethod: String,
  val isQuickTopUp: Boolean,
  val creditBalance: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentAmountFragmentArgs) return false

    if (this.paymentAmount != other.paymentAmount) return false
    if (this.paymentMethod != other.paymentMethod) return false
    if (this.paymentMethodDetails != other.paymentMethodDetails) return false
    if (this.paymentToken != other.paymentToken) return false
    if (this.topupMethod != other.topupMethod) return false
    if (this.isQuickTopUp != other.isQuickTopUp) return false
    if (this.creditBalance != other.creditBalance) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash starts from paymentAmount itself, and each later field adds 31 times the running
    // result plus its own hash, with Int overflow wrapping silently. For example, paymentAmount 10
    // gives 310 plus the hash of paymentMethod. isQuickTopUp contributes 1231 for true and 1237
    // for false.
    var result = this.paymentAmount
    result = 31 * result + this.paymentMethod.hashCode()
    result = 31 * result + this.paymentMethodDetails.hashCode()
    result = 31 * result + this.paymentToken.hashCode()
    result = 31 * result + this.topupMethod.hashCode()
    result = 31 * result + this.isQuickTopUp.hashCode()
    result = 31 * result + this.creditBalance.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints every field value as stored, including each string argument in full.
    return "PaymentAmountFragmentArgs(paymentAmount=$paymentAmount, paymentMethod=$paymentMethod, paymentMethodDetails=$paymentMethodDetails, paymentToken=$paymentToken, topupMethod=$topupMethod, isQuickTopUp=$isQuickTopUp, creditBalance=$creditBalance)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentAmountFragmentArgs {
      // Sets the class loader the Bundle uses when it unparcels its contents, before any key is
      // read.
      bundle.classLoader = PaymentAmountFragmentArgs::class.java.classLoader
      val __paymentAmount : Int
      // An absent Int key would also read as 0, so the explicit check only keeps the same pattern
      // as the other fields.
      if (bundle.containsKey("paymentAmount")) {
        __paymentAmount = bundle.getInt("paymentAmount")
      } else {
        __paymentAmount = 0
      }
      val __paymentMethod : String?
      if (bundle.containsKey("paymentMethod")) {
        __paymentMethod = bundle.getString("paymentMethod")
        if (__paymentMethod == null) {
          throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        __paymentMethod = ""
      }
      val __paymentMethodDetails : String?
      if (bundle.containsKey("paymentMethodDetails")) {
        __paymentMethodDetails = bundle.getString("paymentMethodDetails")
        if (__paymentMethodDetails == null) {
          throw IllegalArgumentException("Argument \"paymentMethodDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        __paymentMethodDetails = ""
      }
      val __paymentToken : String?
      if (bundle.containsKey("paymentToken")) {
        __paymentToken = bundle.getString("paymentToken")
        if (__paymentToken == null) {
          throw IllegalArgumentException("Argument \"paymentToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __paymentToken = ""
      }
      val __topupMethod : String?
      if (bundle.containsKey("topupMethod")) {
        __topupMethod = bundle.getString("topupMethod")
        if (__topupMethod == null) {
          throw IllegalArgumentException("Argument \"topupMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        __topupMethod = ""
      }
      val __isQuickTopUp : Boolean
      if (bundle.containsKey("isQuickTopUp")) {
        // For Booleans, a missing key and a stored false both end up false.
        __isQuickTopUp = bundle.getBoolean("isQuickTopUp")
      } else {
        __isQuickTopUp = false
      }
      val __creditBalance : String?
      if (bundle.containsKey("creditBalance")) {
        __creditBalance = bundle.getString("creditBalance")
        if (__creditBalance == null) {
          throw IllegalArgumentException("Argument \"creditBalance\" is marked as non-null but was passed a null value.")
        }
      } else {
        __creditBalance = ""
      }
      // The positional order must match the constructor, because paymentMethod through topupMethod
      // and creditBalance are all Strings and a swap would still compile.
      return PaymentAmountFragmentArgs(__paymentAmount, __paymentMethod, __paymentMethodDetails,
          __paymentToken, __topupMethod, __isQuickTopUp, __creditBalance)
    }
  }
}
