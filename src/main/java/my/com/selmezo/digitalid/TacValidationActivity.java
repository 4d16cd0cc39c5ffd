/*
 * Takes the TAC the user types and checks it with LoginRepository.validateTac against the process
 * id and cookie from the intent, then returns the result to the caller. A resend asks the gateway
 * for a new TAC with requestTac and swaps in the new process id and cookie, so the next check goes
 * against the latest request. A CountDownTimer keeps resend off for the seconds the gateway gives,
 * and onDestroy stops both the timer and any answers still on their way.
 */
package my.com.selmezo.digitalid;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import my.com.selmezo.hotlink.model.GetUsersOtpResponse;
import my.com.selmezo.hotlink.model.PutUsersOtpResponse;
import my.com.selmezo.hotlink.production.R;

/**
 * The TAC step of the digital-id sign-in, opened by LoginActivity for result with the number and
 * the TAC request (process id, cookie, resend timer, and the TAC itself when the gateway sends it
 * along). A TAC the gateway accepts ends it with RESULT_OK and the session cookie, number and
 * uuid; back leaves it cancelled.
 */
public class TacValidationActivity extends DigitalIdBaseActivity {

    private static final int TAC_LENGTH = 6;

    private TextView infoText;
    private EditText tacInput;
    private TextView errorText;
    private Button submitButton;
    private Button resendButton;
    private ProgressBar progressBar;

    private LoginRepository repository;
    private CountDownTimer resendTimer;

    private String msisdn;
    private String processId;
    private String cookie;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.digitalid_activity_tac_validation);

        Intent intent = getIntent();
        // Extras come from the caller under these keys; a missing one reads as null and is passed
        // on as it is to the gateway calls.
        msisdn = intent.getStringExtra("my.com.selmezo.digitalid.MSISDN");
        processId = intent.getStringExtra("my.com.selmezo.digitalid.PROCESS_ID");
        cookie = intent.getStringExtra("my.com.selmezo.digitalid.COOKIE");

        repository = createRepository();

        infoText = findViewById(R.id.tac_info_text);
        tacInput = findViewById(R.id.tacInput);
        errorText = findViewById(R.id.tacErrorMessage);
        submitButton = findViewById(R.id.tacSubmitButton);
        resendButton = findViewById(R.id.tacResendButton);
        progressBar = findViewById(R.id.tac_progress_bar);

        infoText.setText(getString(R.string.digitalid_tac_sent_to, msisdn));
        submitButton.setOnClickListener(this::onSubmitClicked);
        resendButton.setOnClickListener(this::onResendClicked);

        // Without a RESEND_OTP_TIMER extra the seconds default to 0, so resend is enabled from the
        // start.
        showTacSent(intent.getStringExtra("my.com.selmezo.digitalid.TAC_TEMP"),
                intent.getIntExtra("my.com.selmezo.digitalid.RESEND_OTP_TIMER", 0));

        trackScreen(getScreenName());
    }

    /**
     * Fills in a TAC the gateway sent along and holds resend back for the given seconds.
     */
    private void showTacSent(String tacTemp, int resendSeconds) {
        if (!TextUtils.isEmpty(tacTemp)) {
            tacInput.setText(tacTemp);
        }
        startResendTimer(resendSeconds);
    }

    private void startResendTimer(int seconds) {
        // A running countdown is stopped first, so that after a resend the new timer is the only
        // one updating the button.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (seconds <= 0) {
            resendButton.setEnabled(true);
            resendButton.setText(R.string.digitalid_tac_resend);
            return;
        }
        resendButton.setEnabled(false);
        // The gateway's seconds become milliseconds, so 30 gives a 30000 ms countdown ticking once
        // a second.
        resendTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the shown count from dropping early: 29400 ms left shows 30,
                // and 400 ms left shows 1 rather than 0.
                resendButton.setText(getString(R.string.digitalid_tac_resend_in, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setText(R.string.digitalid_tac_resend);
            }
        }.start();
    }

    private void onSubmitClicked(View view) {
        String tac = tacInput.getText().toString().trim();
        // Only the trimmed length is checked, so "12345" is rejected here without a call, while
        // any six characters go to the gateway.
        if (tac.length() != TAC_LENGTH) {
            showError(getString(R.string.digitalid_tac_invalid));
            return;
        }
        trackEvent(getScreenName(), "Login", "Submit TAC", "Click");
        setLoading(true);
        repository.validateTac(msisdn, processId, tac, cookie, new LoginRepository.Callback<PutUsersOtpResponse>() {
            @Override
            public void onSuccess(PutUsersOtpResponse data) {
                // The caller reads the session cookie, number and uuid back under these keys.
                Intent result = new Intent();
                result.putExtra("my.com.selmezo.digitalid.SESSION_COOKIE", data.getCookie());
                result.putExtra("my.com.selmezo.digitalid.MSISDN", msisdn);
                result.putExtra("my.com.selmezo.digitalid.UUID", data.getUuid());
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // Submit comes back on, and the gateway's message, or the generic error when it
                // sent none, shows under the field.
                setLoading(false);
                showError(TextUtils.isEmpty(message) ? getString(R.string.digitalid_login_generic_error) : message);
            }
        });
    }

    /**
     * A new TAC replaces the request the screen was opened with.
     */
    private void onResendClicked(View view) {
        trackEvent(getScreenName(), "Login", "Request TAC", "Click");
        setLoading(true);
        repository.requestTac(msisdn, new LoginRepository.Callback<GetUsersOtpResponse>() {
            @Override
            public void onSuccess(GetUsersOtpResponse data) {
                setLoading(false);
                // Later submits validate against this new request, not the one in the intent.
                processId = data.getProcessId();
                cookie = data.getCookie();
                // An earlier error no longer applies once a new TAC is on its way.
                errorText.setVisibility(View.GONE);
                showTacSent(data.getOtp(), data.getResendOtpTimer());
            }

            @Override
            public void onFailure(int code, String message) {
                setLoading(false);
                showError(TextUtils.isEmpty(message) ? getString(R.string.digitalid_login_generic_error) : message);
            }
        });
    }

    /**
     * Only submit is switched; resend stays as its timer left it.
     */
    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!loading);
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Dropping pending answers keeps a late reply from setting a result, finishing, or
        // touching the views of a destroyed screen.
        repository.cancel();
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        // The screen view and both click events are logged under this name.
        return "TAC Validation";
    }
}
