package app.esim;

import app.base.AcquisitionNavigator;
import my.com.selmezo.hotlink.network.ApiViolation;

/**
 * Adds progress and error display to the AcquisitionNavigator callbacks, and the moves of the
 * eSIM intro and progress screens.
 */
public interface ESimNavigator extends AcquisitionNavigator {
    void showProgress();
    void showError(String msg);

    void openUrl(String url);
    void navigateBack();
    void close();
    void exitFlow();
    void downloadESim();
    void retryPayment();

    void onRetry();
    void showMaintenance(ApiViolation apiViolation);
    void onDismiss();
    void navigateToESimList();
    void navigateToPlans();
    void onClose();
    boolean isScreenResumed();
    void onNumberSelected(String number);
}
