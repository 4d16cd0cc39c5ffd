/*
 * Shows the upsell upgrade screen as a dialog-style MVP activity, with an UpsellFragment driven by
 * an UpsellPresenter. The helper built in onCreate is passed to the fragment in setupPresenter,
 * and the activity attaches itself as the presenter's view. Data and error callbacks do nothing
 * here.
 */
package my.com.selmezo.hotlink.ui.upsell;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import my.com.selmezo.hotlink.h.UpsellPresenter;
import my.com.selmezo.hotlink.n.BaseMvpDialogActivity;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.DialogHelper;
import my.com.selmezo.hotlink.utils.DialogHost;
import my.com.selmezo.hotlink.utils.DialogUtils;

public class UpsellUpgradeActivity extends BaseMvpDialogActivity<UpsellPresenter, UpsellFragment> implements DialogHost {

    /**
     * Null until onCreate runs, so setupPresenter must come after it.
     */
    DialogHelper dialogHelper ;

    @Override
    public void showDialog(Context context, String dialogTag, String message, DialogUtils.DialogCallback callback) {
        // Passes the caller's tag through unchanged to the base dialog.
        super.showDialog(context, dialogTag, message, callback);
    }

    @Override
    protected void setupPresenter(UpsellFragment fragment) {
        fragment.setDialogHelper(dialogHelper);
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so it receives the presenter available at that point.
        dialogHelper  = new DialogHelper(this, presenter, this, this);
    }

    @Override
    public void onDataUpdated(String message) { }

    @Override
    public void onErrorMessage(String errorMessage) { }

    @Override
    public String getScreenTitle() {
        // The screen title and the tracking name return the same label.
        return "Happy Hour";
    }

    @Override
    public String getTrackingName() {
        return "Happy Hour";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upsell_upgrade;
    }

    @Override
    public FragmentActivity asFragmentActivity() {
        return this;
    }
}
