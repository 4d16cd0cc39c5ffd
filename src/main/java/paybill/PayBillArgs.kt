package paybill

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the pay-bill screen.
 */
data class PayBillArgs(val amount: Int, val accountNumber: String, val billId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayBillArgs = PayBillArgs(
            amount = bundle.getInt("amount", 0),
            accountNumber = bundle.getString("accountNumber") ?: "",
            billId = bundle.getString("billId") ?: ""
        )
    }
}
