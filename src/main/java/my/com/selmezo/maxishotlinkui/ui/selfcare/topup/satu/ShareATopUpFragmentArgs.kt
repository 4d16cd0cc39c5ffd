/*
 * Rebuilds the share-a-top-up navigation arguments from a Bundle. A missing key falls back to an
 * empty msisdn or an amount of 0.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.satu

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareATopUpFragmentArgs(val msisdn: String, val amount: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareATopUpFragmentArgs {
            bundle.classLoader = ShareATopUpFragmentArgs::class.java.classLoader
            val __msisdn : String
            if (bundle.containsKey("msisdn")) {
                // containsKey separates an absent key, which gets the default, from a key stored
                // with a null value, which is rejected.
                __msisdn = bundle.getString("msisdn") ?: throw IllegalArgumentException("Argument \"msisdn\" is marked as non-null but was passed a null value.")
            } else {
                __msisdn = ""
            }
            val __amount : Int
            if (bundle.containsKey("amount")) {
                __amount = bundle.getInt("amount")
            } else {
                __amount = 0
            }
            return ShareATopUpFragmentArgs(__msisdn,__amount)
        }
    }

}
