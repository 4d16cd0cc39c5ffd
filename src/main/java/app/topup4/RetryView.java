package app.topup4;

import app.base.AcquisitionNavigator;

/**
 * Contract for a retryable screen: start, close, retry and error display.
 */
public interface RetryView extends AcquisitionNavigator {
    void onStart();
    void onClose();
    void onRetry();
    void showError(String string);
}
