package my.com.selmezo.hotlink.ui.booster;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.model.Item;
import my.com.selmezo.hotlink.model.ThankYouModel;
import my.com.selmezo.hotlink.ui.booster.adapter.ItemClickListener;

/**
 * The booster list screen, as its presenter sees it.
 */
public interface UpsellBoosterView {

    void showMessage(String message);

    void openThankYouScreen(ThankYouModel thankYouModel);

    /**
     * With finishOnDismiss, the error ends the screen (after a retry is offered).
     */
    void showError(HotlinkErrorModel hotlinkErrorModel, boolean finishOnDismiss);

    void onItemClicked(Item item, ItemClickListener itemClickListener);

    FragmentActivity getHostActivity();

    Context getContext();

    String getPageTitle();
}
