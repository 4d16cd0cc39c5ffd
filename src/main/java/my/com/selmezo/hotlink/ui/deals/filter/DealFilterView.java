package my.com.selmezo.hotlink.ui.deals.filter;

import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.model.SerializableLocation;
import my.com.selmezo.hotlink.model.StateFilter;
import permissions.dispatcher.PermissionRequest;

/**
 * The deals filter picker, as its presenter and its location permission flow see it.
 */
public interface DealFilterView {

    void onFilterSelected(StateFilter filter);

    /**
     * The current location filter was picked: the location is needed before it can be returned.
     */
    void onCurrentLocationFilterSelected(StateFilter filter);

    /**
     * Reads the current location; called once the location permission is granted.
     */
    void getCurrentLocation();

    void showMessage(String message);

    /**
     * Explains why the location is needed; the request goes on when the user agrees.
     */
    void showLocationRationale(PermissionRequest request);

    void onLocationDisabled(StateFilter filter);

    void onLocationReceived(SerializableLocation location, StateFilter filter);

    void showError(HotlinkErrorModel error);

    String getScreenName();

    String getSectionName();

    void onLocationPermissionDenied();

    void onLocationPermissionNeverAskAgain();

    String getString(int resId);
}
