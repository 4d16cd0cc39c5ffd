/*
 * Loads a postpaid data balance once a postpaid token arrives and turns it into LiveData for the
 * screen: a header, the first group's name, progress and texts, an optional dimmed second group, a
 * total summary and a redeem link. onPostpaidToken stores the token, starts the balance request
 * through BalanceCallback and reads the redeem settings from preferences. BalanceCallback passes
 * the reply to bindBalance, which binds the first group and then calls bindSummary and
 * bindSecondGroup. A redeem click needs the token and both redeem settings, and RedeemUrlCallback
 * hands the fetched URL to the navigator.
 */
package ui.listener

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.SizeFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.relativeSizeAll
import app.callback2.TokenPresenter
import app.deeplink.AccountDetailRequest
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import shop.ShopUrlUseCase
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.MaxisTVUrl
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidDataBalance

class LoadingItem(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    val headerText = MutableLiveData<String>("")

    val firstGroupName = MutableLiveData<String>("")

    /**
     * The click handlers read this directly, so it must be assigned before onHelpClick or
     * onBackClick runs; reading an unassigned lateinit property throws.
     */
    override lateinit var navigator: ItemViewCallback

    val summaryText = MutableLiveData<CharSequence>()

    val secondGroupAlpha = MutableLiveData<Float>(1.0f)

    val progressValue = MutableLiveData<Int>(0)

    val noPass = MutableLiveData<Boolean>(false)

    val redeemIconUrl = MutableLiveData<String>("")

    /**
     * Used as the loading state of RedeemUrlCallback; the balance request uses progressValue
     * instead.
     */
    val loadingState = MutableLiveData<Int>(0)

    /**
     * This and redeemUrl are replaced by loadRedeemConfig; a null in either makes onRedeemClick do
     * nothing.
     */
    private var launchType: String? = ""

    private var redeemUrl: String? = ""

    val dataLoading = MutableLiveData<List<PostpaidDataBalance.SubscriptionGroup>>()

    val firstGroupProgress = MutableLiveData<Int>(100)

    val legendVisible = MutableLiveData<Boolean>(false)

    val secondGroupName = MutableLiveData<String>("")

    val secondGroupText = MutableLiveData<CharSequence>()

    val firstGroupText = MutableLiveData<CharSequence>()

    val secondGroupVisible = MutableLiveData<Boolean>(false)

    val redeemTvVisible = MutableLiveData<Boolean>(false)

    val secondGroupProgress = MutableLiveData<Int>(100)

    val firstGroupNoPass = MutableLiveData<Boolean>(false)

    /**
     * Set by onPostpaidToken; while it is null, loadRedirectUrl skips the request.
     */
    private var currentToken: MicroserviceToken? = null

    private fun loadSubscriptions(token: MicroserviceToken) {
        val request = AccountDetailRequest(dataManager, token)
        launchMicroserviceTokenWithTiming(
            this,
            getApplication2(),
            request,
            BalanceCallback(token, dataLoading, noPass, progressValue)
        )
    }

    private fun loadRedirectUrl(url: String, type: String) {
        currentToken?.let {
            val shopUrlUseCase = ShopUrlUseCase(dataManager, it, null, BasicUrlModel(url, type))
            launchMicroserviceTokenWithTiming(
                this,
                getApplication2(),
                shopUrlUseCase,
                RedeemUrlCallback(it, type)
            )
        }
    }

    private fun bindSecondGroup(data: List<PostpaidDataBalance.SubscriptionGroup>) {
        // Only a second group is bound here, dimmed to 45% opacity; with fewer than two groups the
        // second-group fields are left untouched, and when both sizes are zero the return skips
        // setting the progress.
        data.getOrNull(1)?.run {
            secondGroupVisible.setValue(true)
            secondGroupName.setValue(name)
            secondGroupAlpha.setValue(0.45f)
            val remaining = totalGroupRemainingInMB
            val limit = totalGroupLimitInMB
            val content = SpannableStringBuilder()
            if (remaining == 0 && limit == 0) {
                content.append(getApplication2().resources.getString(ResourceIdsPrimary2.noQuotaMessage))
                secondGroupText.setValue(content)
                return
            }
            // The percentage is truncated toward zero, e.g. 300 of 1000 MB gives 30 and 999 of
            // 1000 gives 99.
            secondGroupProgress.setValue(((remaining.toDouble() / limit) * 100).toInt())
            secondGroupText.setValue(SizeFormatter.formatRange(getApplication2(), remaining, limit))
        }
    }

    fun loadRedeemConfig() {
        val maxisTvUrl = PreferenceStore.getString2(getApplication2(), "postpaidMaxisTVUrl", "")

        // A malformed stored value leaves the redeem link unset
        val maxisTV = try {
            Json.decodeFromString<MaxisTVUrl?>(maxisTvUrl)
        } catch (e: IllegalArgumentException) {
            null
        }
        launchType = maxisTV?.launchType
        redeemUrl = maxisTV?.url

        // The default covers a missing key and ifEmpty covers a stored empty value, so the icon
        // URL set below is never empty.
        val iconUrl =
            PreferenceStore.getString2(
                getApplication2(), "postpaidRedeemViuIcon",
                "https://images.cdn.example/45c7846c197752b1f9be214e041ee383"
            )
        redeemIconUrl.setValue(iconUrl.ifEmpty { "https://images.cdn.example/45c7846c197752b1f9be214e041ee383" })
    }

    fun onHelpClick(view: View) = navigator.onItemLongClick(view)

    /**
     * Needs both launchType and redeemUrl to be non-null, and loadRedirectUrl also needs
     * currentToken, so clicks before onPostpaidToken do nothing.
     */
    fun onRedeemClick(view: View) {
        launchType?.let {
            redeemUrl?.let {
                loadRedirectUrl(it, launchType!!)
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun bindBalance(
        data: List<PostpaidDataBalance.SubscriptionGroup>,
        postPaidData: PostpaidDataBalance
    ) {
        // Line breaks in the header string are removed so the header reads as one line.
        headerText.setValue(getApplication2().getString(ResourceIdsPrimary2.headerTitle).replace("\n", ""))
        // The legend shows only when the legend list is empty.
        legendVisible.setValue(data.isEmpty())

        data.getOrNull(0)?.run {
            val remaining = totalGroupRemainingInMB
            val limit = totalGroupLimitInMB
            firstGroupName.setValue(name)
            // Zero remaining and zero limit means the group has no quota to show
            if (remaining == 0 && limit == 0) {
                // In this branch summaryText gets the plain message and firstGroupText gets a copy
                // scaled to 0.7; the return skips bindSummary, the second group and the progress
                // value.
                firstGroupNoPass.setValue(true)
                val content = SpannableStringBuilder()
                content.append(getApplication2().resources.getString(ResourceIdsPrimary2.noQuotaMessage))
                summaryText.setValue(content)
                firstGroupText.setValue(
                    relativeSizeAll(
                        getApplication2().resources.getString(ResourceIdsPrimary2.noQuotaMessage),
                        0.7f
                    )
                )
                return
            }
            // Otherwise firstGroupText shows the account-wide total from bindSummary, while
            // summaryText shows this group's remaining-of-limit range.
            bindSummary(postPaidData)
            bindSecondGroup(data)
            firstGroupProgress.setValue(((remaining.toDouble() / limit) * 100).toInt())
            summaryText.setValue(SizeFormatter.formatRange(getApplication2(), remaining, limit))
        }
    }

    /**
     * Builds the total remaining amount on one line and its unit label below it at 70% size.
     */
    private fun bindSummary(postPaidData: PostpaidDataBalance) {
        val content = SpannableStringBuilder()
        content.append(
            SizeFormatter.formatSized(
                getApplication2(),
                postPaidData.totalSumRemainingInMB, false, 0.7f
            )
        )
        content.append("\n")
        content.append(
            relativeSizeAll(
                SizeFormatter.unitLabel(getApplication2(), postPaidData.totalSumRemainingInMB),
                0.7f
            )
        )
        firstGroupText.setValue(content)
    }

    /**
     * The token is stored first so later redeem clicks can reuse it; then the balance load starts
     * and the redeem preferences are read.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        currentToken = token
        loadSubscriptions(token)
        loadRedeemConfig()
    }

    override fun onPrepaidToken(prepaidToken: MicroserviceToken) {
    }

    fun provideNavigator(): ItemViewCallback {
        return navigator
    }

    fun onBackClick(view: View) = navigator.onItemClick(view)

    inner class RedeemUrlCallback(
        token: MicroserviceToken,
        private val redeemType: String
    ) :
        TokenPresenter<String>(this@LoadingItem, token, loadingState) {
        // The returned string becomes the URL the navigator opens, tagged with the launch type
        // captured when the click happened.
        override fun onSuccess(data: String) {
            handleUrl(data)
        }

        private fun handleUrl(data: String) {
            navigator.openUrl(BasicUrlModel(data, redeemType))
        }
    }

    inner class BalanceCallback(
        override var token: MicroserviceToken,
        private val subscriptions: MutableLiveData<List<PostpaidDataBalance.SubscriptionGroup>>,
        private val noPassState: MutableLiveData<Boolean>,
        loading: MutableLiveData<Int>

    ) :
        TokenPresenter<PostpaidDataBalance>(this@LoadingItem, token, loading) {
        override fun onSuccess(data: PostpaidDataBalance) {
            handleBalance(data)
        }

        /**
         * Sets redeem visibility and binds the legend list before publishing the groups; an empty
         * subscriptionGroup leaves subscriptions unchanged and sets noPass instead.
         */
        private fun handleBalance(data: PostpaidDataBalance) {
            redeemTvVisible.setValue(data.showRedeemTv())
            bindBalance(data.getLegendList(), postPaidData = data)
            // setValue returns Unit, so the elvis branch runs only when takeUnless yields null,
            // which happens for an empty list.
            data.subscriptionGroup.takeUnless { it.isEmpty() }?.run {
                subscriptions.setValue(data.subscriptionGroup)
            } ?: run {
                noPassState.setValue(true)
            }
        }
    }
}
