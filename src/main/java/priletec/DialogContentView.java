/*
 * Dialog view that shows text content and handles its close click.
 */
package priletec;

import android.view.View;

import app.base.AcquisitionNavigator;

public interface DialogContentView extends AcquisitionNavigator {
    void showContent(String str);

    void onCloseClicked(View view);
}
