/*
 * Drives the prepaid credit balance screen. When a prepaid token arrives, it starts two timed
 * requests, one for the balance and one for wallet groups. Each request has an inner callback that
 * writes into the LiveData fields the layout observes. The balance callback sets the amount, the
 * grace or active validity text and colour, the bonus banner and possibly a stored validity pass
 * to buy. The wallet callback decides whether the top-up button shows and what it says. Both
 * callbacks can write buttonText, so whichever response is handled later sets the final label.
 */
package app.creditbalance

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.ConfigurableViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.DateUtils
import app.binding.adapters.PriceFormatter
import app.binding.adapters.ViewModelExtensions
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.model.WalletGroup
import my.com.selmezo.hotlink.network.ApiViolation
import wallet.WalletTokenUseCase

public class CreditBalanceViewModel(context: Application, dataManager: ApiFacade, analyticsManager: AnalyticsTracker) : ConfigurableViewModel(context, dataManager) {

	val buttonText: MutableLiveData<String>

	private val analytics: AnalyticsTracker

	val bonusTitle: MutableLiveData<String>

	val buyTitle: MutableLiveData<String>

	val buyValidity: MutableLiveData<Boolean>

	val creditBalance: MutableLiveData<String>

	val eventScreenName: String
		get() = "Credit Balance"

	/**
	 * Lateinit, so the screen must assign it before any click or callback reaches it; an earlier
	 * access throws UninitializedPropertyAccessException.
	 */
	override lateinit var navigator: CreditDetailListener

	/**
	 * Handed to WalletGroupCallback's presenter, in the same constructor slot where the balance
	 * callback receives validityCount.
	 */
	val loading: MutableLiveData<Int>

	val screenTitle: String
		get() = "Credit Balance"

	override fun getCategory(): String = "Credit Balance"

	val showBonus: MutableLiveData<Boolean>

	val showTopUpButton: MutableLiveData<Boolean>

	val validityCount: MutableLiveData<Int>

	val validityIcon: MutableLiveData<Int>

	val validityPass: MutableLiveData<ValidityPassV2>

	val validityText: MutableLiveData<String>

	val walletDetails: MutableLiveData<List<WalletGroup.Wallet>>

	/**
	 * Written only through setWalletEmpty from WalletGroupCallback. Until the wallet response
	 * arrives it stays false, so onTopUpClick opens the top-up options rather than the top-up
	 * flow.
	 */
	private var walletEmpty: Boolean = false

	init {
		walletDetails = MutableLiveData()
		showTopUpButton = MutableLiveData(false)
		validityCount = MutableLiveData(Integer.valueOf(0))
		loading = MutableLiveData(Integer.valueOf(0))
		creditBalance = MutableLiveData()
		validityText = MutableLiveData()
		validityIcon = MutableLiveData(Integer.valueOf(0))
		showBonus = MutableLiveData(false)
		buyTitle = MutableLiveData("")
		buyValidity = MutableLiveData(false)
		bonusTitle = MutableLiveData("")
		validityPass = MutableLiveData()
		buttonText = MutableLiveData()
		this.analytics = analyticsManager
	}

	private fun loadCreditBalance(token: MicroserviceToken) {
		// The use case is built without a source, so getCreditBalance receives null for it.
		ViewModelExtensions.launchMicroserviceTokenWithTiming(this, getApplication2(), CreditBalanceUseCase(dataManager, token), CreditBalanceCallback(token))
	}

	private fun loadWalletGroups(token: MicroserviceToken) {
		ViewModelExtensions.launchMicroserviceTokenWithTiming(this, getApplication2(), WalletTokenUseCase(dataManager, token), WalletGroupCallback(token))
	}

	public override fun onPostpaidToken(token: MicroserviceToken) {
	}

	/**
	 * Both requests are launched back to back without waiting, so their callbacks may run in
	 * either order.
	 */
	public override fun onPrepaidToken(token: MicroserviceToken) {
		loadCreditBalance(token)
		loadWalletGroups(token)
	}

	protected fun trackEvent(screenName: String, category: String, label: String, action: String, eventSource: String) {
		// Every event from this screen is tagged with the fixed "Prepaid" category.
		analytics.trackEventWithCategory(screenName, category, label, action, eventSource, "Prepaid")
	}

	protected fun trackScreen(screenName: String, eventSource: String) {
		analytics.trackScreenEventWithCategory(screenName, eventSource, "Prepaid")
	}

	public fun onBuyValidityClick(view: View) {
		// Does nothing unless the balance callback stored a pass, which happens only in the
		// grace-period path.
		validityPass.value?.let { it ->
			navigator.openValidityPass(it)
		}
	}

	public fun onHelpClick(view: View) {
		navigator.openHelp(view)
	}

	public fun onHistoryClick(view: View) {
		navigator.openHistory(view)
	}

	public fun onTopUpClick(view: View) {
		// An empty wallet skips the options sheet and goes straight to top-up, which also sends
		// the two analytics events in startTopUp.
		if (walletEmpty) {
			startTopUp(view)
		} else {
			navigator.openTopUpOptions(view)
		}
	}

	fun setWalletEmpty(empty: Boolean) {
		walletEmpty = empty
	}

	public fun startTopUp(view: View) {
		trackEvent(eventScreenName, "Top Up", "Credit Balance", "Click Top Up", eventScreenName)
		AnalyticsEvents.logEvent("topup_start_credit_balance", "Top Up", "Top Up Start", "From Credit Balance")
		navigator.openTopUp(view)
	}

	public fun trackScreenView() {
		trackScreen(eventScreenName, "Credit Balance")
	}

	inner class CreditBalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(this@CreditBalanceViewModel.getApplication2(), token, this@CreditBalanceViewModel, this@CreditBalanceViewModel.validityCount) {

		public override fun onCreditBalance(data: CreditBalance) {
			this@CreditBalanceViewModel.creditBalance.value = PriceFormatter.format(context, data)
			// The pattern gives the day without a leading zero, an abbreviated month and a
			// four-digit year. When formatting yields null, the matching text below is skipped.
			val valid = DateUtils.formatDate(data.expiry, "d MMM yyyy")
			val grace = DateUtils.formatDate(data.graceExpiry, "d MMM yyyy")
			// Neither branch clears what it does not set, so validityText and validityIcon keep
			// their earlier values if the chosen date is null.
			if (data.inGracePeriod()) {
				grace?.let {
					this@CreditBalanceViewModel.validityText.value = context.getString(ResourceIdsPrimary2.graceValidityText, grace)
					this@CreditBalanceViewModel.validityIcon.value = ContextCompat.getColor(context, ColorRes.grace)
				}
				// The buy-validity section needs graceExpiry to parse as a date, which is checked
				// separately from the formatted text above.
				DateUtils.parseDate(data.graceExpiry)?.let {
					this@CreditBalanceViewModel.buyTitle.value = context.getString(ResourceIdsPrimary2.buyValidityTitle)
					this@CreditBalanceViewModel.buttonText.value = context.getString(ResourceIdsPrimary2.topUpLabel)
					val savedJson = PreferenceStore.getString(context, "validityPassV2", "")
					// A stored pass that cannot be parsed is treated as absent
					val storedPass: ValidityPassV2? = try {
						// kotlinx.serialization's SerializationException extends
						// IllegalArgumentException, so malformed JSON also lands in the catch.
						Json.decodeFromString<ValidityPassV2?>(savedJson)
					} catch (e: IllegalArgumentException) {
						null
					}
					// With no stored pass, buyValidity and validityPass are left unchanged;
					// buyValidity starts as false.
					if (storedPass != null) {
						// The pass itself decides, from this balance, whether the buy option
						// shows.
						this@CreditBalanceViewModel.buyValidity.value = storedPass.showBuyValidity(data)
						this@CreditBalanceViewModel.validityPass.value = storedPass
					}
				}
			} else {
				valid?.let {
					this@CreditBalanceViewModel.validityText.value = context.getString(ResourceIdsPrimary2.activeValidityText, valid)
					this@CreditBalanceViewModel.validityIcon.value = ContextCompat.getColor(context, ColorRes.active)
				}
			}
			with(data.accountInfo) {
				// Activ10 takes precedence over Friendz. With neither, showBonus is not touched
				// and keeps its initial false.
				if (hasActiv10()) {
					this@CreditBalanceViewModel.bonusTitle.value = context.getString(ResourceIdsPrimary2.activ10BonusTitle)
					this@CreditBalanceViewModel.showBonus.value = true
				} else if (hasFriendz()) {
					this@CreditBalanceViewModel.bonusTitle.value = context.getString(ResourceIdsPrimary2.friendzBonusTitle)
					this@CreditBalanceViewModel.showBonus.value = true
				}
			}
		}
	}

	inner class WalletGroupCallback(token: MicroserviceToken) : TokenPresenter<WalletGroup>(this@CreditBalanceViewModel, token, this@CreditBalanceViewModel.loading) {

		public override fun onError(e: Exception) {
			// Any failure shows the same wallet error string, not the exception's message.
			this@CreditBalanceViewModel.navigator.showError(this@CreditBalanceViewModel.getApplication2().getString(ResourceIdsPrimary2.walletErrorMessage))
		}

		public override fun showApiViolation(apiViolation: ApiViolation) {
			this@CreditBalanceViewModel.navigator.showViolation(apiViolation)
		}

		public override fun onSuccess(data: WalletGroup) {
			handleWalletGroup(data)
		}

		fun handleWalletGroup(data: WalletGroup) {
			// Null details leave the previous list in place. The emptiness check below therefore
			// sees the earlier value: on a first load with null details that value is null, so the
			// top-up button is shown.
			data.details?.let { details ->
				this@CreditBalanceViewModel.walletDetails.value = details
			}
			// Example: a list with two wallets hides the button, marks the wallet as non-empty and
			// labels it with the top-up options text. A null or empty list shows the button with
			// the plain top-up label.
			if (this@CreditBalanceViewModel.walletDetails.value.isNullOrEmpty()) {
				this@CreditBalanceViewModel.showTopUpButton.value = true
				this@CreditBalanceViewModel.setWalletEmpty(true)
				this@CreditBalanceViewModel.buttonText.value = this@CreditBalanceViewModel.getApplication2().getString(ResourceIdsPrimary2.topUpLabel)
			} else {
				this@CreditBalanceViewModel.showTopUpButton.value = false
				this@CreditBalanceViewModel.setWalletEmpty(false)
				this@CreditBalanceViewModel.buttonText.value = this@CreditBalanceViewModel.getApplication2().getString(ResourceIdsPrimary2.topUpOptionsLabel)
			}
		}
	}
}
