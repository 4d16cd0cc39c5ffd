/*
 * Dialog view with a confirm click handler, dismissal and a share-result display callback.
 */
package priletec;

import android.view.View;

import app.base.AcquisitionNavigator;

public interface DialogView extends AcquisitionNavigator {
    void onConfirmClicked(View view);

    void dismiss();

    void showShareResult(String str, int i, int i2, String str2, String str3);
}
