package paybill

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the pay-bill screen, as Directions.payBill passes them: the bill's email,
 * its amount in cents and its due date.
 */
data class PayBillArgs(val email: String, val amount: Int, val billDueDate: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillArgs = PayBillArgs(
            email = bundle.getString("email") ?: "",
            amount = bundle.getInt("amount", 0),
            billDueDate = bundle.getString("billDueDate") ?: ""
        )
    }
}
