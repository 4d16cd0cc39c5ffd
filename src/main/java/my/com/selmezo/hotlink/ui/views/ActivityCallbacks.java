package my.com.selmezo.hotlink.ui.views;

import android.os.Bundle;

import my.com.selmezo.hotlink.utils.ActivityCallback;
import my.com.selmezo.hotlink.utils.FeatureController;

/**
 * What a hosted fragment asks of its host activity: to be told of updates, to drive a feature and
 * to open a feature screen.
 */
public interface ActivityCallbacks {

    void addListener(ActivityCallback listener);

    void removeListener(ActivityCallback listener);

    void setFeatureController(FeatureController featureController);

    void openFeature(String featureUrl, Bundle options);
}
