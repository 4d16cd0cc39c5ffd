/*
 * Holds the one required navigation argument, a Bills statement, and rebuilds it from a Bundle
 * under the key "jaltaNia"; fromBundle throws rather than returning a partial object.
 */
package app.bills.pdf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.BillsStatementsResponse

data class PdfFragmentArgs(
    val jaltaNia: BillsStatementsResponse.Bills
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfFragmentArgs {
            // The class loader is set before reading so the stored Parcelable can be unmarshalled
            // into the app's Bills type.
            bundle.setClassLoader(PdfFragmentArgs::class.java.classLoader)
            val jaltaNia: BillsStatementsResponse.Bills?
            if (bundle.containsKey("jaltaNia")) {
                // Checks the Bills type itself at runtime, not the stored value.
                if (!Parcelable::class.java.isAssignableFrom(BillsStatementsResponse.Bills::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BillsStatementsResponse.Bills::class.java)
                ) {
                    throw UnsupportedOperationException(BillsStatementsResponse.Bills::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like a missing key.
                jaltaNia = bundle.get("jaltaNia") as BillsStatementsResponse.Bills?
                if (jaltaNia == null) {
                    throw IllegalArgumentException("Argument \"jaltaNia\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jaltaNia\" is missing and does not have an android:defaultValue")
            }
            return PdfFragmentArgs(jaltaNia)
        }
    }
}
