/*
 * Callbacks a host gets for title changes, back presses and dialing a number, on top of
 * AcquisitionNavigator.
 */
package app.support.ui;

import app.base.AcquisitionNavigator;

public interface SupportDetailListener extends AcquisitionNavigator {

    void onTitleChanged(String title);

    void onBackPressed();

    void dialNumber(String number);

}
