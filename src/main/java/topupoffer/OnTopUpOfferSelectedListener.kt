package topupoffer

/**
 * Receives the position of the top-up offer the user picked.
 */
interface OnTopUpOfferSelectedListener {
    fun onOfferSelected(position: Int)
}
