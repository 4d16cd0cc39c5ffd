package my.com.selmezo.hotlink.utils;

import my.com.selmezo.hotlink.model.HotlinkErrorModel;

/**
 * Shows an error to the user.
 */
public interface ErrorDisplay {

    void showError(HotlinkErrorModel hotlinkErrorModel);
}
