/*
 * Login screen that collects a phone number, hands submission to LoginPresenter, and reacts to the
 * presenter through the LoginView and LoginCallbacks methods. Each edit is checked by
 * validateInput, which shows and enables the login button. The shared isLoading flag, set by
 * showLoading and cleared by hideLoading, gates submission and button state. A successful TAC step
 * returns through onActivityResult with request code 1 and ends this screen with RESULT_OK plus
 * the session extras. A bottom help sheet offers a store locator and phone numbers, and calls go
 * through a CALL_PHONE permission request with code 7, falling back to the dialer.
 */
package my.com.selmezo.digitalid;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import my.com.selmezo.digitalid.callback.LoginCallbacks;
import my.com.selmezo.digitalid.model.AppDirection;
import my.com.selmezo.digitalid.model.SaveSessionEvent;
import my.com.selmezo.digitalid.phone.InvalidPhoneException;
import my.com.selmezo.digitalid.phone.PhoneTextWatcher;
import my.com.selmezo.digitalid.phone.PhoneValidator;
import my.com.selmezo.hotlink.production.R;

public class LoginActivity extends DigitalIdBaseActivity implements LoginView, LoginCallbacks {
    Button loginButton;

    LoginPresenter presenter;

    TextView errorText;

    private EditText phoneInput;
    private ProgressBar progressBar;
    private LinearLayout bottomSheet;
    private RelativeLayout overlayLayout;
    private BottomSheetBehavior bottomSheetBehavior;
    private Button helpButton;
    private ImageButton closeButton;
    private TextView infoText;
    private ListView helpOptionsList;
    private LinearLayout footerLayout;
    private Button linkButton;
    /**
     * Number held while CALL_PHONE permission is requested, read back in
     * onRequestPermissionsResult to either call or dial it.
     */
    private String pendingPhoneNumber;

    /**
     * True between showLoading and hideLoading; blocks keyboard-action submission and keeps the
     * login button disabled in validateInput.
     */
    boolean isLoading = false;

    /**
     * Submits on any editor action or key event, whatever actionId is. Returning false leaves the
     * event unconsumed, so the system's default handling still runs.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!isLoading) {
            submitLogin(phoneInput);
        }

        return false;
    }

    private void onHelpItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        onHelpItemSelected(position);
    }

    private void onCloseButtonClick(View view) {
        hideBottomSheet();
    }

    private void onOverlayClick(View view) {
        hideBottomSheet();
    }

    private void onLinkClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.digitalid_login_footer_link_url)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link; the tap is ignored.
        }
    }

    private void onAppDirectionConfirmed(AppDirection appDirection) {
        openChromeUrl(appDirection.getUrl(), appDirection.getName());
    }

    private void startActivityWithFallback(String url, Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * The sheet is only closed when the page cannot be opened; on success it stays as it was.
     */
    private void openStoreLocator() {
        try {
            String storeLocatorUrl = getString(R.string.digitalid_login_store_locator_url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(storeLocatorUrl));
            startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException e) {
            hideBottomSheet();
        }
    }

    private void submitLogin(View view) {
        presenter.submit(view);
    }

    private void trackBackEvent() {
        // With getScreenName returning "Login", the label becomes "Back - Login".
        trackEvent("App Direction - MMA", "App Direction", String.format(Locale.ENGLISH, "Back - %1$s", getScreenName()), "Click");
    }

    /**
     * When hideKeyboard returns true, the toggle is left to its receiver's delayed callback;
     * toggling here as well would open and then close the sheet.
     */
    private void onHelpClicked(View view) {
        if (!hideKeyboard()) {
            toggleHelpSheet();
        }
    }

    private void openChromeUrl(String url, String name) {
        // The url is appended without encoding after the scheme prefix.
        String intentUrl = "googlechrome://navigate?url=" + url;
        Uri chromeUri = Uri.parse(intentUrl);
        Intent contactEmail = new Intent(Intent.ACTION_VIEW);
        contactEmail.setData(chromeUri);
        contactEmail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityWithFallback(url, contactEmail);
        } catch (SecurityException | ActivityNotFoundException e) {
            // Reached only when both the scheme intent and the plain-url retry fail.
            ToastHelper.showDialog(this, "", getString(R.string.digitalid_login_chrome_error_message), getString(android.R.string.ok), null);
        }

        // Tracked whether or not a page was opened.
        trackEvent("App Direction - MMA", "App Direction", String.format(Locale.ENGLISH, "App Direction - %1$s", name), "Click");
    }

    private void callNumber(String number) {
        // Any result other than 0 (PERMISSION_GRANTED) means no permission. The number is stashed,
        // and request code 7 ties the answer back to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != 0) {
            pendingPhoneNumber = number;

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 7);
        } else {
            // ACTION_CALL places the call directly, so this branch runs only once the permission
            // check passed.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ToastHelper.formatNumber(number))));
        }
    }

    /**
     * Posts the session event before returning. The extras reuse the keys read in
     * onActivityResult, and uuid may be null.
     */
    private void finishWithSession(String sessionCookie, String msisdn, String uuid) {
        Intent result = new Intent();
        saveSession(sessionCookie);
        result.putExtra("my.com.selmezo.digitalid.SESSION_COOKIE", sessionCookie);
        result.putExtra("my.com.selmezo.digitalid.MSISDN", msisdn);
        result.putExtra("my.com.selmezo.digitalid.UUID", uuid);

        setResult(RESULT_OK, result);
        finish();
    }

    private void setupInputListeners() {
        phoneInput.addTextChangedListener(new PhoneTextWatcher(phoneInput) {
            @Override
            public synchronized void afterTextChanged(Editable editable) {
                // Validation runs after the base watcher has handled the same Editable, so it sees
                // the text as left by that watcher.
                super.afterTextChanged(editable);

                LoginActivity.this.validateInput(editable);
            }
        });

        phoneInput.setOnEditorActionListener(this::handleEditorAction);
    }

    private void setupLoginButton() {
        loginButton.setOnClickListener(this::submitLogin);
    }

    private void setupHelpList() {
        // Clicks are interpreted by position in onHelpItemSelected, so the order of the
        // presenter's options must match that switch.
        HelpOptionsAdapter adapter = new HelpOptionsAdapter(this, presenter.getHelpOptions(this));

        helpOptionsList.setAdapter(adapter);
        helpOptionsList.setOnItemClickListener(this::onHelpItemClick);
    }

    private void setupHelpViews() {
        helpButton.setOnClickListener(this::onHelpClicked);

        closeButton.setOnClickListener(this::onCloseButtonClick);
        overlayLayout.setOnClickListener(this::onOverlayClick);

        // Only filled when a support phone is configured; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(LoginConfig.getSupportPhone())) {
            String infoTextContent = getString(R.string.digitalid_login_info_text_format, LoginConfig.getSupportPhone());
            infoText.setText(infoTextContent);
        }
    }

    private void setupFooterLink() {
        linkButton.setOnClickListener(this::onLinkClicked);
        linkButton.getPaint().setUnderlineText(true);
        footerLayout.setVisibility(LoginConfig.isFooterEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every field must be assigned before the setup calls at the end, since they use closeButton,
     * overlayLayout, infoText and the rest. setupHelpList also needs presenter, so this must run
     * after the presenter is created.
     */
    private void bindViews() {
        helpButton = findViewById(R.id.helpButton);
        loginButton = findViewById(R.id.loginButton);
        phoneInput = findViewById(R.id.phoneInput);
        errorText = findViewById(R.id.loginErrorMessage);
        progressBar = findViewById(R.id.login_progress_bar);
        bottomSheet = findViewById(R.id.help_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                // The overlay shows in every state except collapsed, including dragging and
                // settling.
                overlayLayout.setVisibility(state == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSlide(View view, float v) {
                // Noop
            }
        });
        closeButton = findViewById(R.id.button_close);
        infoText = findViewById(R.id.login_info_text);
        helpOptionsList = findViewById(R.id.login_help_options);
        footerLayout = findViewById(R.id.footer_layout);
        linkButton = findViewById(R.id.footer_link_button);
        overlayLayout = findViewById(R.id.overlay);

        setupHelpList();
        setupHelpViews();
        setupFooterLink();
        setupInputListeners();
        setupLoginButton();
    }

    private void dialNumber(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ToastHelper.formatNumber(number))));
    }

    /**
     * Positions 0 to 3 map to store locator, USSD, customer care and international hotline; any
     * other position just closes the sheet.
     */
    private void onHelpItemSelected(int index) {
        switch (index) {
            case 0:
                trackEvent("HELP Popup", "Support", "Store Locator", "Click");
                openStoreLocator();
                break;
            case 1:
                trackEvent("HELP Popup", "Support", "USSD Menu", "Click");
                callNumber(getString(R.string.digitalid_login_ussd_number));
                break;
            case 2:
                trackEvent("HELP Popup", "Support", "Customer Care", "Click");
                callNumber(getString(R.string.digitalid_login_customer_care_number));
                break;
            case 3:
                trackEvent("HELP Popup", "Support", "International Hotline", "Click");
                callNumber(getString(R.string.digitalid_login_international_hotline));
                break;
            default:
                hideBottomSheet();
        }
    }

    private void hideBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Returns true only when an input method manager exists and the hide request is accepted; only
     * then does the receiver schedule the sheet toggle.
     */
    private boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Once the keyboard is hidden, the help sheet is toggled after a short delay
        return imm != null && imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0, new ResultReceiver(null) {

            private void scheduleToggle() {
                // A Handler built without a Looper binds to the current thread, which is why this
                // runs inside runOnUiThread; the sheet toggles 300 ms later.
                new Handler().postDelayed(this::toggleHelpSheet, 300);
            }

            // Delegates to the activity, because a method reference to this inside the receiver
            // would point at the receiver.
            private void toggleHelpSheet() {
                LoginActivity.this.toggleHelpSheet();
            }

            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // With a null handler, the result can arrive off the main thread, so the work hops
                // to the UI thread before touching views or creating a Handler.
                runOnUiThread(this::scheduleToggle);
            }
        });
    }

    @Override
    public String getPhoneNumber() {
        EditText phoneInput = this.phoneInput;

        // Trimmed, so whitespace-only input counts as empty in hideLoading.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public void onLoginFailed(int code, String message) {
        showMessage(message);
        hideLoading();
    }

    /**
     * Only posts a SaveSessionEvent; storing it is left to whatever handles that event.
     */
    void saveSession(String session) {
        ToastHelper.postEvent(new SaveSessionEvent(session));
    }

    @Override
    public void openTacValidation(View view, String phoneNumber, String otpId, String tacTemp, int resendTimer, String authorizationKey) {
        Intent intent = new Intent(this, TacValidationActivity.class);

        intent.putExtra("my.com.selmezo.digitalid.MSISDN", phoneNumber);
        intent.putExtra("my.com.selmezo.digitalid.PROCESS_ID", otpId);
        intent.putExtra("my.com.selmezo.digitalid.RESEND_OTP_TIMER", resendTimer);
        intent.putExtra("my.com.selmezo.digitalid.TAC_TEMP", tacTemp);
        intent.putExtra("my.com.selmezo.digitalid.COOKIE", authorizationKey);

        startActivityForResult(intent, 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on a touch-down while the sheet is expanded. A tap outside collapses it, and
        // the event still goes to super so the tapped view also receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Rect sheetBounds = new Rect();
            bottomSheet.getGlobalVisibleRect(sheetBounds);
            if (!sheetBounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showGenericError() {
        showMessage(getString(R.string.digitalid_login_generic_error));
    }

    @Override
    public void showLoading() {
        isLoading = true;

        progressBar.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.GONE);
        // Always false here, since isLoading was just set.
        helpButton.setEnabled(!isLoading);
    }

    @Override
    public void showErrorMessage(String message) {
        hideLoading();

        // Stays disabled until the next text change runs validateInput, which can enable it again.
        loginButton.setEnabled(false);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Visibility needs non-empty text and no loading; enabling also needs PhoneValidator to accept
     * the text. For example, empty input hides the button, and partial invalid input shows it
     * disabled. Any edit hides the error text.
     */
    void validateInput(Editable input) {
        Button loginButton = this.loginButton;

        loginButton.setVisibility(!isLoading && input.length() > 0 ? View.VISIBLE : View.GONE);

        try {
            String inputString = input.toString();

            PhoneValidator.validate(inputString);

            loginButton.setEnabled(!isLoading);
        } catch (InvalidPhoneException e) {
            loginButton.setEnabled(false);
        }

        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmDialog(AppDirection appDirection) {
        // Positive choice opens the app direction's url; negative only records the back event.
        ToastHelper.showDecisionDialog(this, getString(R.string.digitalid_login_confirm_title), getString(R.string.digitalid_login_confirm_message),
                getString(R.string.digital_id_login_confirm_positive), () -> onAppDirectionConfirmed(appDirection),
                getString(R.string.digital_id_login_confirm_negative), this::trackBackEvent);

        trackScreen("App Direction - MMA");

        hideLoading();
    }

    @Override
    public void hideLoading() {
        isLoading = false;
        progressBar.setVisibility(View.GONE);

        // Only reshows the button when text is present; its enabled state is left as the last
        // validation set it.
        if (!getPhoneNumber().isEmpty()) {
            loginButton.setVisibility(View.VISIBLE);
        }

        helpButton.setEnabled(!isLoading);
    }

    void toggleHelpSheet() {
        // Any state other than expanded counts as closed, so a dragging or settling sheet is
        // expanded and tracked.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            trackEvent(getScreenName(), "Help popup", "Help", "Click");
            trackScreen("HELP Popup");

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for request code 1 is handled here. Cookie and msisdn are both
        // required, while uuid may be missing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && intent != null) {

                String sessionCookie = intent.getStringExtra("my.com.selmezo.digitalid.SESSION_COOKIE");
                String msisdn = intent.getStringExtra("my.com.selmezo.digitalid.MSISDN");
                String uuid = intent.getStringExtra("my.com.selmezo.digitalid.UUID");

                if (sessionCookie != null && msisdn != null) {
                    finishWithSession(sessionCookie, msisdn, uuid);
                } else {
                    showMessage(getString(R.string.digitalid_login_session_error));
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded sheet first and leaves the screen only when the sheet is not
        // expanded.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.digitalid_activity_login);
        getWindow().setBackgroundDrawableResource(R.drawable.digitalid_background);

        // This activity is passed twice, as view and as callbacks. The presenter must exist before
        // bindViews, which reads its help options, and start runs only after the views are bound.
        presenter = new LoginPresenter(getApplicationContext(), this, createRepository(), this);

        bindViews();
        presenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with presenter.resume in onResume.
        presenter.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 7) {
            // A denied or empty result, as when the request is cancelled, falls back to the
            // dialer, which needs no permission. A grant re-enters callNumber, which now passes
            // its check and calls.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                dialNumber(pendingPhoneNumber);
            } else {
                callNumber(pendingPhoneNumber);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.resume();
    }

    @Override
    public void showErrorDialog(int code, String message) {
        ErrorDisplay.show(this, code, message);
    }

    @Override
    public String getScreenName() {
        // Used in tracking labels such as the back event and the help click.
        return "Login";
    }
}
