package my.com.selmezo.hotlink.p.l;

/**
 * A presenter that needs the device id; gets it once the phone state permission is granted.
 */
public interface PhonePresenter {

    void onDeviceIdReceived(String deviceId);

    void onPhoneStatePermissionDenied();
}
