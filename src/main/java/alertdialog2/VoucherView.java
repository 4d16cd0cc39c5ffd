/*
 * Declares a voucher screen's callbacks for empty state, messages, loading, links, closing and
 * activity checks.
 */
package alertdialog2;

import app.base.AcquisitionNavigator;

public interface VoucherView extends AcquisitionNavigator {
    void showEmptyState();

    void showMessage(String str);

    void closeScreen();

    void showLoading();

    boolean isActive();

    void openLink(String str);
}
