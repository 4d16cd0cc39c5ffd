package app.ui.listeners;

import android.view.View;

import app.base.AcquisitionNavigator;

/**
 * This interface is meant to provide extra click callbacks.
 */
public interface ClickListener extends AcquisitionNavigator {

    /**
     * This function will be invoked on the view clicked.
     *
     * @param view The view clicked.
     */
    void onViewClicked(View view);

    /**
     * This function will be invoked on the primary clicked.
     */
    void onPrimaryClicked();

    /**
     * This function will be responsible to invoke on selected item from list.
     */
    void onItemSelected(String item);
}
