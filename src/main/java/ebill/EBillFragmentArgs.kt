/*
 * Holds the eBill screen's two navigation arguments and rebuilds them from a Bundle, using a
 * default for each key the Bundle lacks.
 */
package ebill

import android.os.Bundle
import androidx.navigation.NavArgs

data class EBillFragmentArgs(
	val autoApplyAnnualStatement: Boolean,
	val customerName: String?
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): EBillFragmentArgs {
			bundle.setClassLoader(EBillFragmentArgs::class.java.classLoader)
			val __autoApplyAnnualStatement : Boolean
			__autoApplyAnnualStatement = if (bundle.containsKey("autoApplyAnnualStatement")) {
				bundle.getBoolean("autoApplyAnnualStatement")
			} else {
				false
			}
			// A missing key gives an empty string, but a key stored with a null value gives null,
			// so callers see both cases.
			val __customerName : String?
			__customerName = if (bundle.containsKey("customerName")) {
				bundle.getString("customerName")
			} else {
				""
			}
			return EBillFragmentArgs(__autoApplyAnnualStatement, __customerName)
		}
	}
}
