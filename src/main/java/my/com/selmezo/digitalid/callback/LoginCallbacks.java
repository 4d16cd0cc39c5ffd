package my.com.selmezo.digitalid.callback;

import android.view.View;

/**
 * Where the sign-in goes after the number step: on to the TAC check, or back with a failure.
 */
public interface LoginCallbacks {
    void openTacValidation(View view, String phoneNumber, String otpId, String tacTemp, int resendTimer, String authorizationKey);

    void onLoginFailed(int code, String message);
}
