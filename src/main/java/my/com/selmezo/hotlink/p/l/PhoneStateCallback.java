package my.com.selmezo.hotlink.p.l;

/**
 * A host that asks for the phone state permission and reads the device id for the presenter
 * attached to it.
 */
public interface PhoneStateCallback {

    void attachPhonePresenter(PhonePresenter phonePresenter);
}
