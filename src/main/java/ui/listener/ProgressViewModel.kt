/*
 * Backs one subscription row: bindSubscription copies the subscription's first quota into the
 * progress, summary, quota name, expiry and no-pass LiveData, and keeps the roaming id, name and
 * navigator for later clicks. The init block sets the default icon, and a roaming bind swaps it
 * for the highlighted one. onRoamingClick forwards the stored roaming id and name only after a
 * bind has supplied both.
 */
package ui.listener

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.SizeFormatter
import app.resources2.AppDrawables
import compat.ContextIcons
import my.com.selmezo.hotlink.model.PostpaidDataBalance

class ProgressViewModel(private val context: Context) : ViewModel () {

    val summaryText = MutableLiveData<CharSequence>()

    var icon: Drawable?
        private set

    val progress = MutableLiveData<Int>(100)

    val quotaName = MutableLiveData<String?>("")

    val expiryMessage = MutableLiveData<String?>("")

    val noPass = MutableLiveData<Boolean>(false)

    val roamingVisible: MutableLiveData<Boolean>

    private var name: String? = null

    private var navigator: ItemViewCallback? = null

    private var roaming = false

    private var roamingId: Int? = null

    init {
        roamingVisible = MutableLiveData<Boolean>(false)
        icon = ContextIcons.getDrawable(context, AppDrawables.subscriptionIcon)
    }

    fun bindSubscription(
        subscriptionQuota: PostpaidDataBalance.SubscriptionGroup.Subscription,
        isRoaming: Boolean,
        postpaidInternetDetailNavigator: ItemViewCallback
    ) {
        roaming = isRoaming
        roamingId = subscriptionQuota.productQuotaRoamingId
        subscriptionQuota.productQuotaRoamingId?.let {
            roamingVisible.setValue(true)
        }
        name = subscriptionQuota.name
        navigator = postpaidInternetDetailNavigator
        if (isRoaming) {
            icon = ContextIcons.getDrawable(context, AppDrawables.highlightedSubscriptionIcon)
        }
        // Only the first quota entry is used; with an empty list both values are null.
        val remaining = subscriptionQuota.subscriptionQuotas.firstOrNull()?.remainingInMB
        val limit = subscriptionQuota.subscriptionQuotas.firstOrNull()?.limitInMB
        val content = SpannableStringBuilder()
        noPass.setValue(limit == 0 && remaining == 0)
        quotaName.setValue(subscriptionQuota.subscriptionQuotas.firstOrNull()?.name)
        expiryMessage.setValue(subscriptionQuota.expiryMessage)
        // There are three cases: both zero shows remainingDesc and stops; a null from an empty
        // list stops with summary and progress untouched; otherwise progress and range are set,
        // e.g. 250 of 1000 MB gives 25.
        if (remaining == 0 && limit == 0) {
            content.append(
                subscriptionQuota.subscriptionQuotas.firstOrNull()?.remainingDesc
            )
            summaryText.setValue(content)
            return
        } else if (remaining == null || limit == null) {
            return
        }
        progress.setValue(((remaining.toDouble() / limit) * 100).toInt())
        summaryText.setValue(SizeFormatter.formatRange(context, remaining, limit))
    }

    /**
     * Does nothing until a bind has stored both a roaming id and a name, and also does nothing
     * when no navigator is set.
     */
    fun onRoamingClick(view: View) {
        if (roamingId != null && name != null) {
            navigator?.onItemAction(roamingId!!, name!!)
        }
    }

    fun isRoaming() = roaming
}
