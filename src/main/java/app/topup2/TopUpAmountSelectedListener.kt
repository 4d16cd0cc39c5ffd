package app.topup2

/**
 * Told which denomination row was picked in the top-up amount list.
 */
interface TopUpAmountSelectedListener {
    fun onAmountSelected(position: Int)
}
