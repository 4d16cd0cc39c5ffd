package my.com.selmezo.digitalid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import my.com.selmezo.digitalid.callback.LoginCallbacks;
import my.com.selmezo.digitalid.model.AppDirection;
import my.com.selmezo.digitalid.phone.InvalidPhoneException;
import my.com.selmezo.digitalid.phone.PhoneValidator;
import my.com.selmezo.hotlink.model.GetUsersOtpResponse;
import my.com.selmezo.hotlink.production.R;

/**
 * The number step of the digital-id sign-in: checks the number, asks the gateway for a TAC and
 * sends the user on to the TAC check, to the postpaid app, or back to the number with an error.
 * Answers that arrive while the screen is paused wait until it resumes.
 */
public class LoginPresenter {

    private final Context context;
    private final LoginView view;
    private final LoginRepository repository;
    private final LoginCallbacks callbacks;

    private boolean resumed;
    private Runnable pendingAnswer;

    public LoginPresenter(Context context, LoginView view, LoginRepository repository, LoginCallbacks callbacks) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.callbacks = callbacks;
    }

    /**
     * The screen opens with nothing loading.
     */
    public void start() {
        view.hideLoading();
    }

    public void pause() {
        resumed = false;
    }

    public void resume() {
        resumed = true;
        if (pendingAnswer != null) {
            Runnable answer = pendingAnswer;
            pendingAnswer = null;
            answer.run();
        }
    }

    /**
     * The help sheet's rows; LoginActivity.onHelpItemSelected acts on them by index, in this
     * order.
     */
    public List<String> getHelpOptions(Context context) {
        return Arrays.asList(
                context.getString(R.string.digitalid_login_help_store_locator),
                context.getString(R.string.digitalid_login_help_ussd_menu),
                context.getString(R.string.digitalid_login_help_customer_care),
                context.getString(R.string.digitalid_login_help_international_hotline));
    }

    /**
     * A number PhoneValidator rejects is reported under the field and nothing is sent.
     */
    public void submit(View source) {
        String phoneNumber = view.getPhoneNumber();
        try {
            PhoneValidator.validate(phoneNumber);
        } catch (InvalidPhoneException e) {
            view.showErrorMessage(context.getString(R.string.digitalid_login_invalid_number));
            return;
        }

        view.showLoading();
        String msisdn = PhoneValidator.normalize(phoneNumber);
        repository.requestTac(msisdn, new LoginRepository.Callback<GetUsersOtpResponse>() {
            @Override
            public void onSuccess(GetUsersOtpResponse data) {
                deliver(() -> onTacSent(source, msisdn, data));
            }

            @Override
            public void onFailure(int code, String message) {
                deliver(() -> onTacFailed(code, message));
            }
        });
    }

    private void deliver(Runnable answer) {
        if (resumed) {
            answer.run();
        } else {
            pendingAnswer = answer;
        }
    }

    /**
     * A postpaid number goes to the postpaid app when the app has set its address
     * (LoginConfig.getPostpaidAppUrl); every other number goes on to the TAC check.
     */
    private void onTacSent(View source, String msisdn, GetUsersOtpResponse data) {
        String postpaidAppUrl = LoginConfig.getPostpaidAppUrl();
        if ("POST".equals(data.isPostPre()) && !TextUtils.isEmpty(postpaidAppUrl)) {
            view.showConfirmDialog(new AppDirection("MMA", postpaidAppUrl));
            return;
        }
        view.hideLoading();
        callbacks.openTacValidation(source, msisdn, data.getProcessId(), data.getOtp(), data.getResendOtpTimer(), data.getCookie());
    }

    /**
     * No message gives the generic error; a message without a code (the call got no answer) ends
     * the attempt through the callbacks; a coded answer of the gateway shows as a dialog.
     */
    private void onTacFailed(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            view.hideLoading();
            view.showGenericError();
        } else if (code == 0) {
            callbacks.onLoginFailed(code, message);
        } else {
            view.hideLoading();
            view.showErrorDialog(code, message);
        }
    }
}
