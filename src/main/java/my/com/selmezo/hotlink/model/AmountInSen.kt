/*
 * Serializable money amount held in sen.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
open class AmountInSen(val amountInSen: Int, val roundedRinggit: Boolean = false) {
    /**
     * Floating division, so 250 sen gives 2.5 rather than 2.
     */
    val amountInRinggit: Double get() = amountInSen / 100.0
}
