/*
 * One FnF list row: an optional contact lookup key, a name, a number and its slot pair.
 */
package fnf

import java.io.Serializable
import my.com.selmezo.hotlink.model.FnfMsisdnKV

data class FnfItem(val lookupKey: String?, val name: String,
              val phoneNumber: String?, val fnfMsisdnKV: FnfMsisdnKV) : Serializable {
}
