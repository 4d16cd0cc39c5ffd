/*
 * Token screen callbacks that hide loading, show info, and report a saved token with an updated
 * flag.
 */
package login;

import app.base.AcquisitionNavigator;
import my.com.selmezo.hotlink.model.MicroserviceToken;

public interface TokenView extends AcquisitionNavigator {
    void hideLoading();
    void showInfo(String message);
    void onTokenSaved(MicroserviceToken data, boolean updated);
}
