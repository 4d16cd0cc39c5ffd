package my.com.selmezo.hotlink.ui.selfcare.balance;

import android.content.Intent;

import my.com.selmezo.hotlink.utils.ContactPickerCallback;

/**
 * A host that reads the phone number of the contact picked in the contact picker's result.
 */
public interface ContactCallback {

    void onContactPicked(ContactPickerCallback callback, Intent data);
}
