package my.com.selmezo.hotlink.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import my.com.selmezo.hotlink.RevampMainActivity;
import my.com.selmezo.hotlink.h.BaseDialogPresenter;
import my.com.selmezo.hotlink.model.ThankYouModel;

/**
 * What a fragment of a dialog-style activity uses to talk to the user: dialogs shown by the host
 * activity, whose closing goes to the presenter, and the way out to the main app.
 */
public class DialogHelper {

    private final Activity activity;
    private final BaseDialogPresenter<?> presenter;
    private final DialogHost dialogHost;
    private final ActivityCallback activityCallback;

    public DialogHelper(Activity activity, BaseDialogPresenter<?> presenter, DialogHost dialogHost,
                        ActivityCallback activityCallback) {
        this.activity = activity;
        this.presenter = presenter;
        this.dialogHost = dialogHost;
        this.activityCallback = activityCallback;
    }

    public void showMessage(String dialogTag, String message) {
        dialogHost.showDialog(activity, dialogTag, message, presenter::onDialogDismissed);
    }

    /**
     * The host activity hears of the error before it is shown.
     */
    public void showError(String dialogTag, String message) {
        activityCallback.onErrorMessage(message);
        showMessage(dialogTag, message);
    }

    public void showThankYou(String dialogTag, ThankYouModel thankYouModel) {
        activityCallback.onDataUpdated(thankYouModel.getMessage());
        showMessage(dialogTag, thankYouModel.getTitle() + "\n\n" + thankYouModel.getMessage());
    }

    /**
     * Opens a page of the main app by its link path (the paths of app.analytics.PageRoute) and
     * closes this screen.
     */
    public void openPage(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example/" + path));
        intent.setClass(activity, RevampMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public void close() {
        activity.finish();
    }
}
