/*
 * Turns one wallet into display text: its name, an expiry string built from the formatted date and
 * a resource template, and a balance styled by a SpanFormatter chosen by wallet type. Each call to
 * bindWallet overwrites all three LiveData values, so one instance shows whichever wallet was
 * bound last.
 */
package wallet

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import my.com.selmezo.hotlink.model.WalletGroup.Wallet
import resources.R
import spans.SpanFormatter
import spans.SpanFormatterFactory

class TextViewModel(private val context: Context) : ViewModel() {

    val nameLiveData : MutableLiveData<String> = MutableLiveData()
    val expiryLiveData : MutableLiveData<String> = MutableLiveData()
    val balanceLiveData : MutableLiveData<SpannableString> = MutableLiveData()

    fun bindWallet(walletItem: Wallet) {
        // A new factory and formatter are created on every call.
        val spanFormatter: SpanFormatter = SpanFormatterFactory().create(walletItem.walletType)
        nameLiveData.value = walletItem.walletName
        val formattedDate = DateUtils.formatDate(walletItem.expiry, "d MMM yyyy, hh:mmaa")
        expiryLiveData.value = context.getString(R.string.credits_expiry_text, formattedDate)
        // A missing or non-numeric balance clears the shown balance
        val balanceDouble: Double? = walletItem.balance?.toDoubleOrNull()
        balanceLiveData.value = balanceDouble?.let { spanFormatter.format(context, it) }
    }
}
