/*
 * Groups wallet entries, each with its own info text, under one group info text.
 */
package my.com.selmezo.hotlink.model

data class WalletGroup(
    var walletInfoText: String? = null,
    val details: List<Wallet>? = null
) {

    /**
     * All fields have defaults, so Wallet() builds with no arguments.
     */
    data class Wallet(
        var walletName: String? = null,
        val walletType: Int = 0,
        val walletSection: Int = 0,
        val expiry: String?= null,
        val balance: String?= null,
        val walletInfoText: String? = null,
    )
}
