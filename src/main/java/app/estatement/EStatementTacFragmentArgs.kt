/*
 * Rebuilds the arguments for the TAC screen from a navigation Bundle whose single argument is an
 * optional e-statement item. A missing key yields a null item rather than an error.
 */
package app.estatement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.EStatementItem
import java.io.Serializable

data class EStatementTacFragmentArgs(
        val eStatementItem: EStatementItem?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EStatementTacFragmentArgs {
            // Set first so the bundle can resolve the item's class when it unparcels the value.
            bundle.classLoader = EStatementTacFragmentArgs::class.java.classLoader
            val __eStatementItem : EStatementItem?
            if (bundle.containsKey("eStatementItem")) {
                // The test is on the declared type, not on the stored value; if EStatementItem
                // were neither Parcelable nor Serializable, a present key would throw here.
                if (Parcelable::class.java.isAssignableFrom(EStatementItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(EStatementItem::class.java)) {
                    __eStatementItem = bundle.get("eStatementItem") as EStatementItem?
                } else {
                    throw UnsupportedOperationException(EStatementItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __eStatementItem = null
            }
            return EStatementTacFragmentArgs(__eStatementItem)
        }
    }

}
