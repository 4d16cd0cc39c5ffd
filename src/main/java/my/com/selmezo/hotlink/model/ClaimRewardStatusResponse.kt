package my.com.selmezo.hotlink.model

/**
 * The claim status of one reward transaction: status 1 with a voucher code and barcode format
 * once the code is issued, or an error message when the claim failed. The fields keep the
 * all-lowercase names of the keys they are read from.
 */
data class ClaimRewardStatusResponse(
    val status: Int,
    val vouchercode: String?,
    val barcodeformat: String?,
    val errormessage: String?
)
