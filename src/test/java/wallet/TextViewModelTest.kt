/*
 * Binds a Wallet to TextViewModel and reads the LiveData it sets: the name as given, and the
 * balance formatted by the wallet's type.
 */
package wallet

import my.com.selmezo.hotlink.model.WalletGroup.Wallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A credit wallet row: its name, and its balance formatted for the wallet's type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextViewModelTest {

    private fun bind(type: Int, balance: String?) = TextViewModel(RuntimeEnvironment.getApplication()).apply {
        bindWallet(Wallet("Credit", type, 0, null, balance))
    }

    @Test
    fun eachWalletTypeShowsItsBalanceInItsOwnUnit() {
        // Type 2 adds a "GB" prefix and both types show two decimals: "1.5" becomes "GB 1.50" and
        // "30" becomes "30.00".
        assertEquals("GB 1.50", bind(2, "1.5").balanceLiveData.value.toString())
        assertEquals("30.00", bind(3, "30").balanceLiveData.value.toString())
        assertEquals("Credit", bind(3, "30").nameLiveData.value)
    }

    @Test
    fun aBalanceThatIsNoNumberShowsNone() {
        // A balance that does not parse leaves balanceLiveData null instead of showing text.
        assertNull(bind(2, "n/a").balanceLiveData.value)
    }
}
