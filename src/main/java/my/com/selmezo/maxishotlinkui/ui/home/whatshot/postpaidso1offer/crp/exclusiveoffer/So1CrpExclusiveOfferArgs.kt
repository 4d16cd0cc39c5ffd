package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.crp.exclusiveoffer

import android.os.Bundle
import androidx.navigation.NavArgs
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1

/**
 * The SO1 offer to show to a CRP account, the account's detail, and where the offer was opened
 * from (for the analytics); each is null when the bundle lacks it.
 */
data class So1CrpExclusiveOfferArgs(
    val offer: PostpaidSO1.CynoRa?,
    val detail: PostpaidAccountDetail?,
    val trackingSource: String?
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): So1CrpExclusiveOfferArgs {
            bundle.classLoader = So1CrpExclusiveOfferArgs::class.java.classLoader
            return So1CrpExclusiveOfferArgs(
                bundle.getSerializable("offer") as PostpaidSO1.CynoRa?,
                bundle.getSerializable("detail") as PostpaidAccountDetail?,
                bundle.getString("trackingSource")
            )
        }
    }
}
