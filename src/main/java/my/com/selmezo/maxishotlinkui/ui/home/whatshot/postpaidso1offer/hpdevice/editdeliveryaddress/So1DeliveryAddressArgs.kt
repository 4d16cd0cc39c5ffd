package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.editdeliveryaddress

import android.os.Bundle
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.PostpaidAccountDetail

/**
 * The delivery address to edit, as NavGraphDirections.actionToSo1EditAddress passes it; null when
 * the account has none yet.
 */
data class So1DeliveryAddressArgs(
    val deliveryAddress: PostpaidAccountDetail.AccountDetail.Address?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): So1DeliveryAddressArgs {
            bundle.classLoader = So1DeliveryAddressArgs::class.java.classLoader
            // A missing key gives a null address rather than an error.
            @Suppress("DEPRECATION")
            val deliveryAddress = if (bundle.containsKey("deliveryAddress")) {
                bundle.getSerializable("deliveryAddress") as PostpaidAccountDetail.AccountDetail.Address?
            } else {
                null
            }
            return So1DeliveryAddressArgs(deliveryAddress)
        }
    }
}
