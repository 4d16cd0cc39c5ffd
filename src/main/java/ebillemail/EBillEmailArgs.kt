package ebillemail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the e-bill email screen: the email address to start from.
 */
data class EBillEmailArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EBillEmailArgs = EBillEmailArgs(bundle.getString("email") ?: "")
    }
}
