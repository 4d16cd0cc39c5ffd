package spans

/**
 * Picks the balance formatter for a wallet type, numbered from 1 in the order of
 * model.others.Wallet.Type: 1 minutes, 2 units (GB), and ringgit credit (3) or any other type as
 * an amount.
 */
class SpanFormatterFactory {
    fun create(walletType: Int): SpanFormatter = when (walletType) {
        1 -> AmountSpanFormatter()
        2 -> UppercaseSpanFormatter()
        else -> FormattedAmountSpanFormatter()
    }
}
