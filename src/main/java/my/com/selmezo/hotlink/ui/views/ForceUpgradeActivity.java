/*
 * Drives the upgrade prompt from a ForceUpdate read from the "key_update_info" intent extra,
 * falling back to string resources when that extra is missing or of another type. Skipping is
 * possible only for an update that is not forced. Skips are counted in preferences under
 * "no_of_skips" and compared with the update's allowed skip count. Upgrading opens the update's
 * app URL.
 */
package my.com.selmezo.hotlink.ui.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

import my.com.selmezo.hotlink.model.others.ForceUpdate;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.PreferenceUtils;

public class ForceUpgradeActivity extends BaseUpgradeActivity {

    private ForceUpdate forceUpdate;
    /**
     * skipCount comes from preferences and maxSkips from the update; without a ForceUpdate,
     * maxSkips stays 0 and hasSkipsLeft is false.
     */
    private int skipCount = 0, maxSkips = 0;

    @Override
    String getSkipButtonText() {
        return getString(R.string.forceupgrade_skipfornow_button);
    }

    @Override
    String getMessage() {
        // Concatenating with "" turns a null alert message into the text "null"; the resource
        // string is used only when there is no ForceUpdate at all.
        return (forceUpdate != null ? ("" + forceUpdate.getAlertMessage()) : getString(R.string.forceupgrade_label));
    }
    @Override
    String getUpgradeButtonText() {
        return getString(R.string.generic_upgrade);
    }
    @Override
    String getDialogTitle() {
        return (forceUpdate != null ? ("" + forceUpdate.getAlertTitle()) : getString(R.string.forceupgrade_title));
    }
    @Override
    boolean isSkippable() {
        return forceUpdate != null && !forceUpdate.getIsForced();
    }
    @Override
    boolean hasSkipsLeft() {
        return skipCount < maxSkips;
    }
    @Override
    void onSkipClicked(View v) {
        // Stores skipCount + 1. For example, with 2 of 3 allowed skips used, 3 is saved, and the
        // next readUpdateInfo makes hasSkipsLeft false.
        PreferenceUtils.putInt(this, "no_of_skips",  (skipCount + 1));
        setResult(RESULT_OK);
        finish();
    }
    @Override
    void onUpgradeClicked(View v) {
        // Does nothing without update info, so the dialog stays open.
        if (forceUpdate == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + forceUpdate.getAppUrl()));
            // NEW_TASK opens the URL's handler in its own task; if no app can open it, a long
            // toast appears and this activity stays.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.forceupgrade_activitynotfound_error), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    void readUpdateInfo(Activity activity) {
        Intent i = activity.getIntent();
        if (i.hasExtra("key_update_info")) {
            Serializable st = i.getSerializableExtra("key_update_info");
            if (st instanceof ForceUpdate) {
                forceUpdate = (ForceUpdate) st;
                maxSkips = forceUpdate.getSkipAllow();
            }
        }
        // Read whether or not the extra is present, so the skip count carries over between
        // launches.
        skipCount = PreferenceUtils.getInt(this, "no_of_skips", 0);
    }

    @Override
    boolean isCancelable() {
        return true;
    }
}
