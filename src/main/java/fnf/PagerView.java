package fnf;

import app.base.AcquisitionNavigator;

/**
 * FNF PagerView receiving callback to update the PagerView.
 */
public interface PagerView extends AcquisitionNavigator {

    /**
     * Callback function to trigger when click on back button.
     */
    void onBackPressed();

    /**
     * Invoked to reload after a failure; this is separate from onBackPressed.
     */
    void onRetry();

    void showEmpty();

    void showLoading();

    void hideLoading();
}
