/*
 * Rebuilds the TAC screen's navigation arguments from a Bundle, and ShareATopUpTacFragment reads
 * them in onViewCreated to pass to its view model. A missing cleanPhoneNumber, amount,
 * cachedBalance or errorMessage throws IllegalArgumentException, while a missing tac falls back to
 * an empty string. A null string value throws even when its key is present.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.satu

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareATopUpTacFragmentArgs(
    val cleanPhoneNumber: String,
    val amount: Int,
    val cachedBalance: Int,
    val errorMessage: String,
    val tac: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareATopUpTacFragmentArgs {
            // This is set before any get call so that unparcelling the bundle uses this class's
            // loader.
            bundle.classLoader = ShareATopUpTacFragmentArgs::class.java.classLoader
            val __cleanPhoneNumber: String
            if (bundle.containsKey("cleanPhoneNumber")) {
                __cleanPhoneNumber = bundle.getString("cleanPhoneNumber") ?: throw IllegalArgumentException(
                        "Argument \"cleanPhoneNumber\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"cleanPhoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __amount: Int
            // getInt returns 0 for a missing key, so this containsKey check is the only thing that
            // makes amount required rather than silently zero.
            if (bundle.containsKey("amount")) {
                __amount = bundle.getInt("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __cachedBalance: Int
            if (bundle.containsKey("cachedBalance")) {
                __cachedBalance = bundle.getInt("cachedBalance")
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"cachedBalance\" is missing and does not have an android:defaultValue"
                )
            }
            val __tac: String
            // tac is the only optional argument here, so a bundle without it still builds.
            if (bundle.containsKey("tac")) {
                __tac = bundle.getString("tac") ?: throw IllegalArgumentException(
                    "Argument \"tac\" is marked as non-null but was passed a null value."
                )
            } else {
                __tac = ""
            }
            val __errorMessage : String
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage") ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            // The values are passed by position in constructor order, where errorMessage comes
            // before tac, which is the reverse of the order they were read in. Swapping these two
            // lines would silently exchange the strings, for example putting a TAC of 1234 into
            // errorMessage.
            return ShareATopUpTacFragmentArgs(
                __cleanPhoneNumber,
                __amount,
                __cachedBalance,
                __errorMessage,
                __tac
            )
        }
    }
}
