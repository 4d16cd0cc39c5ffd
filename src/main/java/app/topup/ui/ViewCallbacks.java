/*
 * Callbacks for view clicks and titled messages, on top of AcquisitionNavigator.
 */
package app.topup.ui;

import android.view.View;

import app.base.AcquisitionNavigator;

public interface ViewCallbacks extends AcquisitionNavigator {

    void onViewClicked(View v);

    void onShowMessage(String title, String message);

}
