package listener

/**
 * Told which row of the booster list was picked.
 */
interface BoosterSelectionListener {
    fun onBoosterSelected(position: Int)
}
