package app.esim;

import app.base.AcquisitionNavigator;

/**
 * Adds progress and error display to the AcquisitionNavigator callbacks.
 */
public interface ESimNavigator extends AcquisitionNavigator {
    void showProgress();
    void showError(String msg);
}
