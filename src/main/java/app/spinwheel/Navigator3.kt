package app.spinwheel

import app.base.AcquisitionNavigator

/**
 * What the spin-the-wheel confetti screen does for its view model.
 */
interface Navigator3 : AcquisitionNavigator {
    fun close()

    fun dismiss()

    fun openRedirection(url: String)
}
