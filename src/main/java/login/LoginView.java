/*
 * Login screen callbacks for the loading and button state, error and message display, the OTP-sent
 * and token-received results, and access to the host Activity, on top of acquisition navigation.
 */
package login;

import android.app.Activity;

import app.base.AcquisitionNavigator;
import my.com.selmezo.hotlink.model.GetUsersOtpResponse;
import my.com.selmezo.hotlink.model.MicroserviceToken;

public interface LoginView extends AcquisitionNavigator {
    void showLoading();
    void showError(String error);
    void showMessage(String message);
    void onOtpSent(String mobileNo, GetUsersOtpResponse data);
    Activity getActivity();
    void onTokenReceived(MicroserviceToken data);
    void setButtonEnabled(boolean b);
}
