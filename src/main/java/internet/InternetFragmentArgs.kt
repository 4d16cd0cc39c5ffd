/*
 * Rebuilds the internet screen's navigation arguments from a Bundle. Each absent key gets a
 * default, and an explicit null is rejected for the two non-null strings. Every key is checked
 * with containsKey before it is read, so a missing key and a key holding null are handled
 * differently.
 */
package internet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import my.com.selmezo.hotlink.model.Vouchers.Voucher

data class InternetFragmentArgs(
    val selectedTab: Int,
    val code : String,
    val so1BannerOrder : Int,
    val boid: String,
    val voucher: Voucher?,
    val entryPoint: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternetFragmentArgs {
            bundle.classLoader = InternetFragmentArgs::class.java.classLoader
            // An absent selectedTab defaults to 0.
            val __selectedTab : Int
            if (bundle.containsKey("selectedTab")) {
                __selectedTab = bundle.getInt("selectedTab")
            } else {
                __selectedTab = 0
            }
            val __code : String
            if (bundle.containsKey("code")) {
                // A present key holding null throws IllegalArgumentException instead of falling
                // back to the empty default, because code is non-null.
                if (bundle.getString("code") != null) {
                    __code = bundle.getString("code")!!
                } else {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                __code = ""
            }
            val __so1BannerOrder : Int
            if (bundle.containsKey("so1BannerOrder")) {
                __so1BannerOrder = bundle.getInt("so1BannerOrder")
            } else {
                // An absent so1BannerOrder gives -1, which differs from any order of 0 or more.
                __so1BannerOrder = -1
            }

            val __boid : String
            if (bundle.containsKey("boid")) {
                if (bundle.getString("boid") != null) {
                    __boid = bundle.getString("boid")!!
                } else {
                    throw IllegalArgumentException("Argument \"boid\" is marked as non-null but was passed a null value.")
                }
            } else {
                __boid = ""
            }

            val __Voucher : Voucher?
            if (bundle.containsKey("voucher")) {
                // Voucher is a fixed type, so this check gives the same outcome on every call.
                // When it passes, a stored null stays null through the nullable cast.
                if (Parcelable::class.java.isAssignableFrom(Voucher::class.java) || Serializable::class.java.isAssignableFrom(Voucher::class.java)) {
                    __Voucher = bundle.get("voucher") as Voucher?
                } else {
                    throw UnsupportedOperationException("${Voucher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __Voucher = null
            }

            // Unlike code and boid, entryPoint accepts a stored null: a present key holding null
            // gives null, while an absent key gives the empty string.
            val __entryPoint = if (bundle.containsKey("entryPoint")) bundle.getString("entryPoint") else ""
            return InternetFragmentArgs(__selectedTab, __code, __so1BannerOrder, __boid, __Voucher, __entryPoint)
        }
    }
}
