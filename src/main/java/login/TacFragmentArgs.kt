/*
 * Carries the two required arguments of the TAC screen and rebuilds them from a navigation Bundle.
 * fromBundle checks that both keys are present and non-null and that GetUsersOtpResponse can be
 * stored in a Bundle. It throws IllegalArgumentException for a missing or null argument and
 * UnsupportedOperationException for a type that is neither Parcelable nor Serializable.
 */
package login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.GetUsersOtpResponse

data class TacFragmentArgs (
    val msisdn: String,
    val getUsersOtpResponse: GetUsersOtpResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TacFragmentArgs {
            // The class loader is set so that Parcelable values of app classes in the bundle can
            // be read back.
            bundle.classLoader = TacFragmentArgs::class.java.classLoader

            // The number is checked first, so a bundle missing both keys reports the missing
            // msisdn.
            return if (bundle.containsKey("msisdn")) {
                val msisdn: String? = bundle.getString("msisdn")
                if (msisdn == null) {
                    throw IllegalArgumentException("Argument \"msisdn\" is marked as non-null but was passed a null value.")
                } else {
                    if (bundle.containsKey("getUsersOtpResponse")) {
                        // This check tests the declared class at runtime, not the stored value.
                        if (!Parcelable::class.java.isAssignableFrom(GetUsersOtpResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                                GetUsersOtpResponse::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(
                                "${GetUsersOtpResponse::class.java.name} must implement " +
                                    "Parcelable or Serializable or must be an Enum."
                            )
                        } else {
                            // The cast is nullable, so a stored null reaches the explicit null
                            // check below, while a value of another type throws
                            // ClassCastException.
                            val getUsersOtpResponse: GetUsersOtpResponse? =
                                bundle["getUsersOtpResponse"] as GetUsersOtpResponse?
                            return if (getUsersOtpResponse == null) {
                                throw IllegalArgumentException("Argument " +
                                    "\"getUsersOtpResponse\" is marked as non-null but was passed a null value."
                                )
                            } else {
                                TacFragmentArgs(
                                    msisdn,
                                    getUsersOtpResponse
                                )
                            }
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"getUsersOtpResponse\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"msisdn\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
