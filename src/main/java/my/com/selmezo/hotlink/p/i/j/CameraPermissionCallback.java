package my.com.selmezo.hotlink.p.i.j;

/**
 * A host that asks for the camera permission on behalf of the presenter attached to it.
 */
public interface CameraPermissionCallback {

    void attachCameraPresenter(CameraPresenter cameraPresenter);
}
