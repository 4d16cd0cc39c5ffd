/*
 * Holds the header texts and empty-list flag shown above the FnF list.
 */
package fnf

import java.io.Serializable

data class FnfHeader(val counterSettingHeader: String,
                     val emptyListHeader: String,
                     val noData: Boolean) : Serializable {
}
