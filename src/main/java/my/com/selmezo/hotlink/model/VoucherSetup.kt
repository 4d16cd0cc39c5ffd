/*
 * Serializable bundle of voucher selection inputs. The class is open to subclassing, and only
 * offer has a default, which is null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class VoucherSetup(
    val selectVoucherCandidate: SelectVoucherCandidate?,
    val initialTab: Int?,
    val voucherId: Int?,
    val offerType: String?,
    val validity: Int?,
    val offer: SegmentOfOne.Offer? = null
) : Serializable
