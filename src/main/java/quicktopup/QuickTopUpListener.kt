package quicktopup

/**
 * Receives the position of the saved top-up (amount and payment method) the user picked.
 */
interface QuickTopUpListener {
    fun onQuickTopUpSelected(position: Int)
}
