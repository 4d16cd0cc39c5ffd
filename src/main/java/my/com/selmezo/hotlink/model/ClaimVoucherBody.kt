package my.com.selmezo.hotlink.model

/**
 * Body of a voucher claim: the assignment the customer holds, the voucher and its campaign.
 */
data class ClaimVoucherBody(
    val userVoucherAssignmentId: Int?,
    val voucherId: Int,
    val campaignId: Int?
)
