package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.elritix

import android.os.Bundle
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1

/**
 * The SO1 device offer being accepted, with the account it is offered to, as
 * NavGraphDirections.actionToCynoRaAcceptance passes them; each is null when the bundle lacks it.
 */
data class CynoRaAcceptanceFragmentArgs(
    val offer: PostpaidSO1.CynoRa?,
    val accountDetail: PostpaidAccountDetail.AccountDetail?,
    val accountId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CynoRaAcceptanceFragmentArgs {
            bundle.classLoader = CynoRaAcceptanceFragmentArgs::class.java.classLoader
            return CynoRaAcceptanceFragmentArgs(
                bundle.getSerializable("offer") as PostpaidSO1.CynoRa?,
                bundle.getSerializable("accountDetail") as PostpaidAccountDetail.AccountDetail?,
                bundle.getString("accountId")
            )
        }
    }
}
