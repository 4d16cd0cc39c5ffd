package rewards

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import animation.RewardsFilterNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory
import usecase.settings.AccountIdUseCase

/**
 * The categories step of the rewards preferences: the account's rate plan id is looked up first
 * (credit balance for prepaid, account detail for postpaid), then the preference categories of
 * that plan. Picking at least one category enables the next step.
 */
class RewardsPreferencesViewModel(application: Application, dataManager: ApiFacade) :
    BaseViewModel(application, dataManager), OnPreferenceCategoriesClickedListener {

    override lateinit var navigator: RewardsFilterNavigator
    val loading = MutableLiveData(0)
    val categories = MutableLiveData<ArrayList<RewardsPreferenceCategory>>(ArrayList())
    val saveEnabled = MutableLiveData(false)

    // The plan id the preference requests are keyed by; null until the account is known.
    val accountId = MutableLiveData<Long?>()

    // Set once the categories have been shown, so later selections slide the next step in.
    var isDirty = false

    val selectedCategories: ArrayList<RewardsPreferenceCategory>
        get() = ArrayList(categories.value.orEmpty().filter { it.isSelected })

    override fun onPrepaidToken(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this, application, CreditBalanceUseCase(dataManager, token), CreditBalanceCallback(token))
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this, application, PostpaidAccountDetailUseCase(dataManager, token), PostpaidCallback(token))
    }

    private fun loadCategories(token: MicroserviceToken, planId: Long) {
        accountId.value = planId
        launchMicroserviceTokenWithTiming(this, application, AccountIdUseCase(dataManager, token, planId), CategoriesCallback(token))
    }

    /**
     * Toggles the shared category in place and re-emits the list, so its row rebinds.
     */
    override fun onPreferenceCategoryClicked(preferenceCategory: RewardsPreferenceCategory) {
        preferenceCategory.isSelected = !preferenceCategory.isSelected
        categories.value = categories.value
        saveEnabled.value = selectedCategories.isNotEmpty()
    }

    // The step slides out first; the subcategories open once it has.
    fun onNextClicked(view: View) {
        navigator.stopAnimation()
    }

    fun onBackClicked(view: View) {
        navigator.navigateBack()
    }

    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(application, token, this@RewardsPreferencesViewModel, loading) {
        override fun onCreditBalance(data: CreditBalance) {
            loadCategories(token, data.accountInfo.ratePlanId.toLong())
        }
    }

    inner class PostpaidCallback(token: MicroserviceToken) :
        PostpaidAccountPresenter(this@RewardsPreferencesViewModel, token, loading, application) {
        /**
         * A missing or non-numeric billing offer id leaves the categories unloaded.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            data.accountDetail?.ratePlanBillingOfferId?.toLongOrNull()?.let {
                loadCategories(token, it)
            }
        }
    }

    inner class CategoriesCallback(override var token: MicroserviceToken) :
        TokenPresenter<List<RewardsPreferenceCategory>>(this@RewardsPreferencesViewModel, token, loading) {
        override fun onSuccess(model: List<RewardsPreferenceCategory>) {
            categories.value = ArrayList(model)
            saveEnabled.value = selectedCategories.isNotEmpty()
        }
    }
}
