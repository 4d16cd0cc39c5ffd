package topup

/**
 * Receives the position of the top-up offer picked on the internet screen.
 */
interface OnTopUpOfferClickListener {
    fun onTopUpOfferClicked(position: Int)
}
