package app.topup4;

import app.base.AcquisitionNavigator;

/**
 * Contract for a retryable screen: start, close, retry, error display and dismissal.
 */
public interface RetryView extends AcquisitionNavigator {
    void onStart();
    void onClose();
    void onRetry();
    void showError(String string);
    void onBackPressed();
}
