/*
 * These static helpers carry the location permission flow. The screen starts it with
 * getCurrentLocationWithPermissionCheck and forwards its own permission result callback to
 * onRequestPermissionsResult. Request code 0 ties each result to its request. On the rationale
 * path the screen receives a request object: proceed asks the system again, which routes back
 * through the same result handler, and cancel reports a denial.
 */
package my.com.selmezo.hotlink.ui.deals.filter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * The location permission flow of DealFilterActivity, written the way PermissionsDispatcher
 * generates it for getCurrentLocation: with the permission it reads the location; else it shows
 * the rationale when the system says to, or asks. A denial, or a refusal with "don't ask again",
 * goes to the screen.
 */
final class DealFilterActivityPermissionsDispatcher {

    /**
     * Results carrying any other request code belong to other requests and are ignored.
     */
    private static final int REQUEST_GETCURRENTLOCATION = 0;

    private static final String[] PERMISSION_GETCURRENTLOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private DealFilterActivityPermissionsDispatcher() {
    }

    static void getCurrentLocationWithPermissionCheck(DealFilterActivity target) {
        if (hasPermission(target)) {
            target.getCurrentLocation();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_GETCURRENTLOCATION[0])) {
            target.showLocationRationale(new GetCurrentLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETCURRENTLOCATION, REQUEST_GETCURRENTLOCATION);
        }
    }

    static void onRequestPermissionsResult(DealFilterActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_GETCURRENTLOCATION) {
            return;
        }
        // An empty result array, as from an interrupted request, counts as not granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.getCurrentLocation();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_GETCURRENTLOCATION[0])) {
            target.onLocationPermissionNeverAskAgain();
        } else {
            target.onLocationPermissionDenied();
        }
    }

    private static boolean hasPermission(DealFilterActivity target) {
        return ContextCompat.checkSelfPermission(target, PERMISSION_GETCURRENTLOCATION[0]) == PackageManager.PERMISSION_GRANTED;
    }

    private static final class GetCurrentLocationPermissionRequest implements PermissionRequest {

        /**
         * A weak reference lets the rationale dialog hold this request without keeping a destroyed
         * activity alive; once it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<DealFilterActivity> weakTarget;

        private GetCurrentLocationPermissionRequest(DealFilterActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DealFilterActivity target = weakTarget.get();
            if (target == null) return;
            // The same request code is used, so the answer lands in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_GETCURRENTLOCATION, REQUEST_GETCURRENTLOCATION);
        }

        @Override
        public void cancel() {
            DealFilterActivity target = weakTarget.get();
            if (target == null) return;
            target.onLocationPermissionDenied();
        }
    }
}
