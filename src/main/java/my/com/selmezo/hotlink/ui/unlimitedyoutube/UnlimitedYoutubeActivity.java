/*
 * Shows the YouTube booster screen as a dialog-style MVP activity, with a YoutubeBoosterFragment
 * driven by a YoutubeBoosterPresenter. onCreate builds a DialogHelper after super.onCreate.
 * setupPresenter then gives that helper to the fragment and attaches this activity as the
 * presenter's view, so it relies on onCreate having already created the helper.
 */
package my.com.selmezo.hotlink.ui.unlimitedyoutube;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import my.com.selmezo.hotlink.h.YoutubeBoosterPresenter;
import my.com.selmezo.hotlink.n.BaseMvpDialogActivity;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.DialogHelper;
import my.com.selmezo.hotlink.utils.DialogHost;
import my.com.selmezo.hotlink.utils.DialogUtils;

public class UnlimitedYoutubeActivity extends BaseMvpDialogActivity<YoutubeBoosterPresenter, YoutubeBoosterFragment>
        implements DialogHost {

    /**
     * Created in onCreate and null before then, so a fragment set up earlier would receive null.
     */
    DialogHelper dialogHelper ;

    @Override
    public void showDialog(Context context, String dialogTag, String message, DialogUtils.DialogCallback callback) {
        super.showDialog(context, "dialogTag", message, callback);
    }

    @Override
    protected void setupPresenter(YoutubeBoosterFragment fragment) {
        fragment.setDialogHelper(dialogHelper);
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so it gets whatever presenter the base class has set by
        // then; this activity fills the other three constructor slots.
        dialogHelper  = new DialogHelper(this, presenter, this, this);
    }

    @Override
    public void onDataUpdated(String message) { }

    @Override
    public void onErrorMessage(String errorMessage) { }

    @Override
    public String getScreenTitle() {
        return "Youtube Booster";
    }

    @Override
    public String getTrackingName() {
        return "Youtube";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unlimited_youtube;
    }

    @Override
    public FragmentActivity asFragmentActivity() {
        return this;
    }
}
