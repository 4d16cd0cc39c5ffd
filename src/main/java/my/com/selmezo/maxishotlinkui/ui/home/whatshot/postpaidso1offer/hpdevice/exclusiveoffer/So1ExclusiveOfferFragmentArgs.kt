package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.exclusiveoffer

import android.os.Bundle
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1

/**
 * The SO1 device offer to show, with the account it is offered to; each is null when the bundle
 * lacks it.
 */
data class So1ExclusiveOfferFragmentArgs(
    val offer: PostpaidSO1.CynoRa?,
    val accountDetail: PostpaidAccountDetail.AccountDetail?,
    val accountId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): So1ExclusiveOfferFragmentArgs {
            bundle.classLoader = So1ExclusiveOfferFragmentArgs::class.java.classLoader
            return So1ExclusiveOfferFragmentArgs(
                bundle.getSerializable("offer") as PostpaidSO1.CynoRa?,
                bundle.getSerializable("accountDetail") as PostpaidAccountDetail.AccountDetail?,
                bundle.getString("accountId")
            )
        }
    }
}
