package my.com.selmezo.hotlink.utils;

/**
 * Gets the phone number of the contact the user picked.
 */
public interface ContactPickerCallback {

    void onPhoneNumberPicked(String phoneNumber);
}
