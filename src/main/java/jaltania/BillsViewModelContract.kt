package jaltania

/**
 * Hears a tap on a row of the statements list, by the row's position.
 */
interface BillsViewModelContract {
    fun onStatementSelected(position: Int)
}
