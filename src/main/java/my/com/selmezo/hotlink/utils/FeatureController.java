package my.com.selmezo.hotlink.utils;

/**
 * Drives a feature that needs contact access and opens a feature screen for a result.
 */
public interface FeatureController {

    void onContactPermissionGranted();

    void onContactPermissionDenied();

    void onFeatureResult();
}
