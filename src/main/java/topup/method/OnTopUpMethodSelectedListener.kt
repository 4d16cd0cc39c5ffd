package topup.method

/**
 * Told which top-up method, by its position in the list, was picked.
 */
interface OnTopUpMethodSelectedListener {
    fun onMethodSelected(position: Int)
}
