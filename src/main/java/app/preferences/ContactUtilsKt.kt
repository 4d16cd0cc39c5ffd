/*
 * Turns a picked contact into a phone number. createPickContactIntent starts a contact pick.
 * getPhoneNumberFromContact reads the returned contact row, then queries that contact's phone
 * rows. normalizePhoneNumber strips separators from a number and makes it start with "6".
 */
package app.preferences

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

// Strips spaces, dashes, parentheses and plus signs, and prefixes "6" when missing.
fun normalizePhoneNumber(phoneNumber: String?): String {
    // A null or empty input returns "" with no "6" prefix.
    if (phoneNumber.isNullOrEmpty()) {
        return ""
    }

    var normalizedNumber = phoneNumber.replace(" ", "")
        .replace("-", "")
        .replace("(", "")
        .replace(")", "")
        .replace("+", "")

    // For example, "(012) 345-6789" becomes "0123456789" and then "60123456789", while "+6012 34"
    // becomes "601234" and is kept as it is.
    return if(!normalizedNumber.startsWith("6")) "6$normalizedNumber" else normalizedNumber
}

fun createPickContactIntent(): Intent {
    return Intent(Intent.ACTION_PICK).apply {
        setDataAndType(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            ContactsContract.Contacts.CONTENT_TYPE
        )
    }
}

fun getPhoneNumberFromContact(contentResolver: ContentResolver, contactUri: Uri): String {
    val cursor: Cursor? = contentResolver.query(contactUri, null, null, null, null)
    cursor?.use {
        try {
            // Only the first contact row is read; an empty cursor falls through to the final "".
            if (it.moveToFirst()) {
                val hasPhoneNumber =
                    it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                // The flag is compared as a string, so any value other than "1" skips the phone
                // lookup.
                if (hasPhoneNumber == "1") {
                    val contactId = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID))
                    // No sort order is given, so when a contact has several numbers, which
                    // matching phone row comes first is not set by this code.
                    val phoneCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null
                    )
                    phoneCursor?.use { cur ->
                        if (cur.moveToNext()) {
                            return cur.getString(cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        }
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from
            // the returned rows, and that case also yields "".
            return ""
        }
    }
    return ""
}
