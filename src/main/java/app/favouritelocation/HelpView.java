/*
 * Callbacks through which a view shows messages, loading, empty-cart or retry states and refreshes
 * or clears its list.
 */
package app.favouritelocation;

import app.base.AcquisitionNavigator;

public interface HelpView extends AcquisitionNavigator {


    void showMessage(String s);

    void hideKeyboard();

    void showLoading();

    void showCartEmpty();

    void refreshList();

    void clearList();

    void showRetry();
}
