package esiminstallation

import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator

/**
 * The eSIM installation screen as ESimInstallationViewModel drives it: the next step once the
 * profile is installed, the manual installation steps, and a fresh download attempt on refresh.
 */
interface ESimInstallationNavigator : AcquisitionNavigator {
    // The fragment that hosts the installation, for the download receiver's callbacks.
    fun getNavHostFragment(): Fragment

    fun navigateToNext()

    // The manual installation steps (ESimInstallationAlternativeFragment).
    fun openManualInstallation()

    fun onDismiss()

    fun onRefresh()
}
