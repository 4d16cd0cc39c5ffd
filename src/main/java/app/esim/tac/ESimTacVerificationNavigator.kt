package app.esim.tac

import app.base.AcquisitionNavigator

/**
 * The eSIM TAC verification screen as ESimTacVerificationViewModel drives it.
 */
interface ESimTacVerificationNavigator : AcquisitionNavigator {
    fun close()
    fun navigateToNext()
    fun navigateToError()
}
