package my.com.selmezo.digitalid;

import my.com.selmezo.digitalid.model.AppDirection;

/**
 * The number-entry screen as its presenter drives it: the number typed, loading, errors and the
 * offer to continue in another app.
 */
public interface LoginView {
    String getPhoneNumber();

    void showLoading();

    void hideLoading();

    void showGenericError();

    /**
     * An error shown under the number; the submit button stays off until the number changes.
     */
    void showErrorMessage(String message);

    /**
     * An error the gateway answered with a code, shown as a dialog.
     */
    void showErrorDialog(int code, String message);

    /**
     * The number belongs in another app; the user may go there.
     */
    void showConfirmDialog(AppDirection appDirection);
}
