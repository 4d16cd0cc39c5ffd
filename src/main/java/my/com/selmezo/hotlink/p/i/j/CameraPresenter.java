package my.com.selmezo.hotlink.p.i.j;

/**
 * A presenter that needs the camera; told whether the camera permission was granted.
 */
public interface CameraPresenter {

    void onCameraPermissionGranted();

    void onCameraPermissionDenied();
}
