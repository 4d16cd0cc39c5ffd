/*
 * Acts as a general host activity that builds its content fragment from the launching intent's
 * extras. It also handles work that needs the activity itself: contact picking, runtime
 * permissions, phone and camera access, e-statement download, feature web pages and analytics.
 * Each permission request first stores its caller, and sometimes a pending value in preferences,
 * then asks with a request code. onRequestPermissionsResult routes that code to
 * onPermissionGranted or onPermissionDenied, which resume the stored caller. Each attached
 * fragment is passed with the listener list to DialogUtils.registerListener, and onDataUpdated and
 * onErrorMessage fan out to every listener in that list.
 */
package my.com.selmezo.hotlink.ui.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.binding.adapters.AppLogger;
import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.n.ErrorHandler;
import my.com.selmezo.hotlink.p.i.j.CameraPermissionCallback;
import my.com.selmezo.hotlink.p.i.j.CameraPresenter;
import my.com.selmezo.hotlink.p.l.PhonePresenter;
import my.com.selmezo.hotlink.p.l.PhoneStateCallback;
import my.com.selmezo.hotlink.p.p.f.FeatureWebActivity;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.ui.selfcare.balance.ContactCallback;
import my.com.selmezo.hotlink.utils.ActivityCallback;
import my.com.selmezo.hotlink.utils.AnalyticsHost;
import my.com.selmezo.hotlink.utils.CallbackRegistry;
import my.com.selmezo.hotlink.utils.ContactPickerCallback;
import my.com.selmezo.hotlink.utils.DeeplinkRouter;
import my.com.selmezo.hotlink.utils.DialogControllerListener;
import my.com.selmezo.hotlink.utils.DialogUtils;
import my.com.selmezo.hotlink.utils.EStatementCallback;
import my.com.selmezo.hotlink.utils.ErrorDisplay;
import my.com.selmezo.hotlink.utils.FeatureController;
import my.com.selmezo.hotlink.utils.PermissionListener;
import my.com.selmezo.hotlink.utils.PreferenceUtils;
import my.com.selmezo.hotlink.utils.SuccessListener;

public class BaseFragmentActivity extends BaseActivity implements ContactCallback, ActivityCallbacks, AnalyticsHost,
        ActivityCallback, SuccessListener, DialogControllerListener, PermissionListener, ErrorDisplay, PhoneStateCallback,
        CameraPermissionCallback {
    /**
     * Set through setFeatureController and used for permission code 8 and activity result code 9,
     * so it must be set before those results arrive.
     */
    private FeatureController featureController;
    /**
     * addListener keeps this list free of duplicates; removeListener removes entries.
     */
    private final List<ActivityCallback> listeners = new ArrayList<>();
    /**
     * Built from the "fragment_class_name" extra in onCreate; stays null without that extra, and
     * then back and up events reach no fragment.
     */
    private Fragment currentFragment;
    /**
     * Stored by onContactPicked so a later READ_CONTACTS grant (code 4) can still deliver the
     * number.
     */
    private ContactPickerCallback contactCallback;
    /**
     * Stored by requestEStatement for the storage permission result (code 5).
     */
    private EStatementCallback eStatementCallback;
    /**
     * Obtained in attachPhonePresenter and read again when READ_PHONE_STATE is granted (code 10).
     */
    private TelephonyManager telephonyManager;
    private PhonePresenter phonePresenter;
    /**
     * Set in attachCameraPresenter and told the outcome of camera request code 11.
     */
    private CameraPresenter cameraPresenter;

    /**
     * Created at the end of onCreate, after the early return taken when the intent has no extras.
     */
    private AnalyticsTracker analyticsTracker;

    /**
     * Reads the first remaining row; an empty cursor throws NoContactException, which every caller
     * in this class catches.
     */
    private String readPhoneNumber(Cursor phones) throws NoContactException {
        if (!phones.moveToNext()) {
            throw new NoContactException();
        }
        return phones.getString(phones.getColumnIndex(Phone.NUMBER));
    }

    /**
     * Returns "" unless HAS_PHONE_NUMBER reads "1". A contact with no phone row also ends as "",
     * because the exception is swallowed here.
     */
    private String getContactPhone(Cursor cursor) {
        String phoneId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

        String phoneNumber = "";

        if ("1".equals(phoneId)) {
            try {
                phoneNumber = queryPhoneNumber(contactId);
            } catch (NoContactException e) {
                //do nothing
            }
        }
        return phoneNumber;
    }

    /**
     * Without READ_CONTACTS it saves the id, asks with code 4 and returns "" at once;
     * onPermissionGranted later repeats this call, which then passes the check and does the real
     * lookup.
     */
    private String queryPhoneNumber(String contactId) throws NoContactException {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // Saved because the permission result arrives later with only the request code, not
            // the contact id.
            PreferenceUtils.putString(this, "contactId", contactId);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 4);
            return "";
        }
        // Selects the phone rows of this one contact; only the first row is used.
        Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + contactId, null, null);
        String phone = readPhoneNumber(phones);
        phones.close();

        return phone;
    }

    @Override
    public void onContactPicked(ContactPickerCallback callback, Intent data) {
        // Stored before any early return, so a later code-4 grant can reach the callback even when
        // this call delivers nothing.
        this.contactCallback = callback;

        // A null intent, URI or cursor returns without calling the callback at all.
        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri == null) {
            AppLogger.logDebug("HRA-7198", "Contact Data is null");
            return;
        }

        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return;
        }

        String mobileNumber;
        if (cursor.moveToFirst()) {
            mobileNumber = getContactPhone(cursor);
        } else {
            // A picked URI with no rows reports this literal text instead of a number.
            mobileNumber = "no number yet";
        }

        cursor.close();
        callback.onPhoneNumberPicked(mobileNumber);
    }

    @Override
    public void setFeatureController(FeatureController featureController) {
        this.featureController = featureController;
    }

    @Override
    public void attachCameraPresenter(CameraPresenter cameraPresenter) {
        // Stored first so the code-11 result handlers can reach the presenter.
        this.cameraPresenter = cameraPresenter;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
        } else {
            // Already granted: the presenter is told at once instead of waiting for a permission
            // result.
            cameraPresenter.onCameraPermissionGranted();
        }
    }

    @Override
    public void attachPhonePresenter(PhonePresenter phonePresenter) {
        this.phonePresenter = phonePresenter;
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 10);
        } else {
            // With permission already held, the device id goes straight to the presenter;
            // otherwise it is fetched in onPermissionGranted under code 10.
            phonePresenter.onDeviceIdReceived(telephonyManager.getDeviceId());
        }
    }

    @Override
    protected void notifyFragmentNavigateUp() {
        // The two type checks are independent, so each matching base type gets its own call.
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onNavigateUp();
        }
        if (currentFragment instanceof BaseMvpFragment) {
            ((BaseMvpFragment) currentFragment).onNavigateUp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no extras, the activity skips the action bar, fragment, status bar and analytics
        // setup.
        if (bundle== null) {
            return;
        }

        if (getSupportActionBar() != null) {
            // The up arrow is shown unless DONT_SHOW_ACTIONBAR is true; the title is cleared in
            // either case.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!bundle.getBoolean("DONT_SHOW_ACTIONBAR", false));
            setTitle("");
        }

        if (bundle.containsKey("fragment_class_name")) {
            String e = bundle.getString("fragment_class_name");
            currentFragment = Fragment.instantiate(this, e);
            // The whole extras bundle becomes the fragment's arguments, so every extra sent to
            // this activity is visible to the fragment.
            currentFragment.setArguments(bundle);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Puts the fragment into R.id.container, which the activity's layout has to contain.
            ft.replace(R.id.container, currentFragment);
            ft.commit();
        }

        if (bundle.containsKey("TRANSPARENT_BAR_KEY") &&
                bundle.getBoolean("TRANSPARENT_BAR_KEY")) {
            setTransparentStatusBar();
        }

        analyticsTracker = new AnalyticsTracker(this, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up first lets the fragment react, then closes the activity without going through
        // onBackPressed.
        if (android.R.id.home == item.getItemId()) {
            notifyFragmentNavigateUp();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, since each request here asks for one permission; an empty
        // array, as from an interrupted prompt, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        DialogUtils.registerListener(this, fragment, listeners);
    }

    @Override
    public void trackEvent(String event) {
        // analytics is not declared in this class and comes from a superclass.
        analyticsTracker.trackEvent(this, analytics, event);
    }

    @Override
    public void onDataUpdated(String message) {
        for (ActivityCallback listener : listeners) {
            listener.onDataUpdated(message);
        }
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        // The error is logged once through analyticsTracker, then passed to each listener.
        analyticsTracker.logError(errorMessage, false);
        for (ActivityCallback listener : listeners) {
            listener.onErrorMessage(errorMessage);
        }
    }

    @Override
    public void removeListener(ActivityCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(ActivityCallback listener) {
        // Registration goes through CallbackRegistry and the local list, which removeListener
        // takes the listener out of.
        CallbackRegistry.register(this, listener);
        // The contains check stops a listener from being notified twice when it is added
        // repeatedly.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    /**
     * Also used for activity result code 12, so a successful feature page closes this host with
     * RESULT_OK.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    private void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 4:
                // Reads back the id saved by queryPhoneNumber; if the contact has no phone row,
                // the callback is never called.
                String contactId = PreferenceUtils.getString(this, "contactId", "");

                try {
                    String phone = queryPhoneNumber(contactId);
                    contactCallback.onPhoneNumberPicked(phone);
                } catch (NoContactException e) {
                    // do nothing
                }
                break;
            case 5:
                String tac = PreferenceUtils.getString(this, "eStatementTac", "");

                // The saved TAC is cleared before the download, so a later grant does not reuse
                // it.
                PreferenceUtils.putString(this, "eStatementTac", "");
                eStatementCallback.downloadEStatement(tac);
                break;
            case 8:
                featureController.onContactPermissionGranted();
                break;
            case 10:
                // The permission is checked again rather than relying on grantResults, and the
                // device id comes from the telephonyManager stored by attachPhonePresenter.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    phonePresenter.onPhoneStatePermissionDenied();
                } else {
                    String deviceId = telephonyManager.getDeviceId();
                    phonePresenter.onDeviceIdReceived(deviceId);
                }
                break;
            case 11:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    cameraPresenter.onCameraPermissionDenied();
                } else {
                    cameraPresenter.onCameraPermissionGranted();
                }
            // Case 11 has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void requestEStatement(EStatementCallback callback, String tac) {
        this.eStatementCallback = callback;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            PreferenceUtils.putString(this, "eStatementTac", tac);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        } else {
            callback.downloadEStatement(tac);
        }
    }

    @Override
    public void requestContactPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 8);
            }
        } catch (RuntimeException r) {
            // do nothing
        }
    }
    /**
     * Codes 4 and 5 have no branch here, so denying contact or storage access in those flows
     * notifies no one.
     */
    private void onPermissionDenied(int requestCode) {
        switch (requestCode) {
            case 8:
                featureController.onContactPermissionDenied();
                break;
            case 10:
                phonePresenter.onPhoneStatePermissionDenied();
                break;
            case 11:
                cameraPresenter.onCameraPermissionDenied();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are passed to super.onActivityResult and then return.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Code 9 tells featureController the feature finished. Code 12, from the page that
        // openFeature started, finishes this activity with RESULT_OK and then falls into default.
        switch (requestCode) {
            case 9:
                featureController.onFeatureResult();
                break;
            case 12:
                finishWithResult();
            default:
                break;
        }
        // super still receives every OK result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment hooks run first, then super.onBackPressed runs in every case.
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onBackPressed();
        }
        if (currentFragment instanceof BaseMvpFragment) {
            ((BaseMvpFragment) currentFragment).onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onSuccess() {
        // Same effect as finishWithResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void openFeature(String featureUrl, Bundle options) {
        Intent intent = DeeplinkRouter.createIntent(this, FeatureWebActivity.class.getName(), options);
        intent.putExtra("featureUrl", featureUrl);
        // Started with code 12, so a RESULT_OK from the feature page also closes this activity
        // with RESULT_OK.
        startActivityForResult(intent, 12);
    }

    @Override
    public FragmentActivity asFragmentActivity() {
        return this;
    }

    @Override
    public void showError(HotlinkErrorModel hotlinkErrorModel) {
        ErrorHandler.handle(this, hotlinkErrorModel);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Marks a phone cursor with no rows; it is always caught inside this class.
     */
    private class NoContactException extends Exception {}
}
