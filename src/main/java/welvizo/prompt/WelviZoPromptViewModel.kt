/*
 * Holds the upgrade prompt's state and runs the upgrade request. The fragment first calls
 * bindPrompt, which derives title and description from the grace and balance flags and sets the
 * navigator. The fragment then fills in the selected plan, plan name and rate plan id. upgradePlan
 * needs that plan plus a prepaid token from onPrepaidToken. Its outcome comes back through
 * UpgradeCallback, which reports to the navigator.
 */
package welvizo.prompt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.FeedbackManager
import app.binding.adapters.RateLimiter
import app.binding.adapters.launchMicroserviceTokenUnit
import app.callback2.TokenActionPresenter
import app.dialog.BaseDialogViewModel
import app.plan.usecase.PutWelviZoUseCase
import app.preferences.PreferenceStore
import app.resources.R
import app.util.warmUpCache
import android.view.View
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutWelviZoBody
import my.com.selmezo.hotlink.network.ApiViolation

class WelviZoPromptViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager) {

    val messageLiveData: MutableLiveData<String> = MutableLiveData("")
    val balanceSufficientLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val dialogTitleLiveData: MutableLiveData<String> = MutableLiveData("")
    val descriptionTextLiveData: MutableLiveData<String> = MutableLiveData("")
    val inGracePeriodLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val quantityLiveData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Reading this before bindPrompt throws, so onCancelClick, onConfirmClick and the callback
     * depend on bindPrompt having run.
     */
    override lateinit var navigator: WelviZoPromptNavigator
    private var selectedPlanLiveData: MutableLiveData<GetRatePlanDetails.RatePlan> = MutableLiveData()
    val planName: MutableLiveData<String> = MutableLiveData("")
    val ratePlanIdLiveData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Filled only by onPrepaidToken; while it is null, upgradePlan and shareToken do nothing.
     */
    private var token: MicroserviceToken? = null
    /**
     * Throttles upgrade requests using the stored "repeatApiInterval" preference, or 500 when that
     * preference is absent.
     */
    private val rateLimiter: RateLimiter =
        RateLimiter(PreferenceStore.getLong(context, "repeatApiInterval", 500))


    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPostpaidToken(token: MicroserviceToken) {}

    fun bindPrompt(prompt: WelviZoPromptDialog, promptDialogNavigator: WelviZoPromptNavigator) {
        messageLiveData.value = prompt.message
        balanceSufficientLiveData.value = prompt.isBalanceSufficient
        inGracePeriodLiveData.value = prompt.inGracePeriod
        // Example: sufficient balance but in grace still picks the top-up description, because
        // either condition alone selects it.
        descriptionTextLiveData.value = when {
            prompt.inGracePeriod || !prompt.isBalanceSufficient -> getApplication<Application>().getString(
                R.string.digital_plan_prompt_topup_description)
            else -> getApplication<Application>().getString(R.string.digital_plan_prompt_description)
        }
        // The title depends on the grace flag alone, not on balance.
        dialogTitleLiveData.value = if (prompt.inGracePeriod) {
            getApplication<Application>().getString(R.string.digital_plan_prompt_grace_title)
        } else {
            getApplication<Application>().getString(R.string.digital_plan_prompt_title)
        }
        navigator = promptDialogNavigator
    }

    fun upgradePlan() {
        // Returns silently when no plan is selected, no token has arrived or the rate limiter
        // refuses the call.
        selectedPlanLiveData.value?.run {
            token?.let { mToken ->
                if (rateLimiter.isAllowed()) {
                    // Sends the selected plan's pid, boId and poId along with the rate plan id as
                    // text. The plan title is captured now, so the success notice names the plan
                    // that was requested.
                    launchMicroserviceTokenUnit(
                        getApplication(), PutWelviZoUseCase(
                            dataManager,
                            mToken,
                            ratePlanIdLiveData.value.toString(),
                            PutWelviZoBody(pid, boId, poId)
                        ), UpgradeCallback(mToken, title)
                    )
                }
            }
        }
    }

    fun onCancelClick(view: View) {
        navigator.returnResult()
    }

    /**
     * Hands the prepaid token to FeedbackManager; the fragment calls this when the success notice
     * gets a positive answer.
     */
    fun shareToken() {
        token?.let {
            FeedbackManager().trackCrp(getApplication(), it)
        }
    }

    fun onConfirmClick(view: View) {
        navigator.onPositiveClick()
    }

    fun getSelectedPlanLiveData(): MutableLiveData<GetRatePlanDetails.RatePlan> {
        return selectedPlanLiveData
    }

    /**
     * Routes the upgrade outcome to the navigator; the base presenter receives the view model, the
     * token and quantityLiveData.
     */
    inner class UpgradeCallback(
        mToken: MicroserviceToken,
        private val planTitle: String
    ) : TokenActionPresenter(this@WelviZoPromptViewModel, mToken, quantityLiveData) {

        override fun onError(e: Exception) {
            navigator.showErrorDialog(getApplication<Application>().getString(R.string.digital_plan_upgrade_error))
        }

        override fun onApiViolation(violation: ApiViolation) {
            navigator.showApiViolation(violation)
        }

        /**
         * Logs analytics and calls warmUpCache before asking the navigator to show the success
         * notice.
         */
        override fun onSuccess() {
            trackUpgradeSuccess()
            warmUpCache(getApplication())
            this@WelviZoPromptViewModel.navigator.showSuccessDialog(planTitle)
        }
    }

    /**
     * Reads the plan again at success time, so the logged title and amount come from
     * selectedPlanLiveData rather than planTitle. Nothing is logged when no plan is set.
     */
    private fun trackUpgradeSuccess() {
        selectedPlanLiveData.value?.let {
            AnalyticsEvents.instance.logPlanEvent("upgrade_success",  "Upgrade Plans", "Upgrade Success", planName.value ?: "", it.title, (it.amount / 100).toString())
        }
    }
}
