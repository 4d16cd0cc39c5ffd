package fnf;

import my.com.selmezo.hotlink.model.Fnf;

import app.base.AcquisitionNavigator;

/**
 * FNF view functions.
 */
public interface FnfView extends AcquisitionNavigator {

    /**
     * Show a message to the user.
     *
     * @param message Success or error message.
     */
    void showMessage(String message);

    /**
     * Show a progress indicator to the user.
     */
    void showProgress();

    /**
     * Indicates whether we are currently loading data.
     */
    boolean isLoading();

    /**
     * Hide the progress indicator to the user.
     */
    void hideProgress();

    /**
     * Show settings according to parameters
     */
    void showSettings(FnfItem item);

    /**
     * Show FnfDialog according to parameters
     */
    void showFnfDialog(Fnf fnf, final String topupContext, final String errorMsgTitle,
            String successTitle, String progressMessage);

    /**
     * Navigates to the previous screen.
     */
    void onBackPressed();
}
