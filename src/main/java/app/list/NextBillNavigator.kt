package app.list

import app.base.AcquisitionNavigator

/**
 * The next bill screen as NextBillViewModel drives it.
 */
interface NextBillNavigator : AcquisitionNavigator
