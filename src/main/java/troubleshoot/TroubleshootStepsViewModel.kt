package troubleshoot

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.preferences.PreferenceStore
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.LorviZoModel
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * Walks the user through one troubleshooting guide, one step at a time. Progress is kept on the
 * guide (its currentStep and currentTime) and saved under "lorviZo", so a later visit resumes at
 * the same step; the screen drops it when the guide is left or solved.
 */
class TroubleshootStepsViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    private lateinit var stepsNavigator: TroubleshootStepsNavigator
    override val navigator: TroubleshootStepsNavigator get() = stepsNavigator

    private var guide: LorviZoModel.LorviZo? = null
    private var token: MicroserviceToken? = null

    // Steps are numbered from 1, as the guide's stepNumber is.
    private val currentStep = MutableLiveData(1)
    private val stepCount = MutableLiveData(0)
    private val isLastStep = MutableLiveData(false)
    private val reportEnabled = MutableLiveData(true)
    private val loading = MutableLiveData(0)

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    fun setNavigator(navigator: TroubleshootStepsNavigator) {
        stepsNavigator = navigator
    }

    fun setGuide(guide: LorviZoModel.LorviZo?) {
        this.guide = guide
        stepCount.value = guide?.troubleshootSteps?.size ?: 0
    }

    /**
     * Moves to the step and saves the guide with it, so leaving the app keeps the place.
     */
    fun saveCurrentStep(step: Int) {
        currentStep.value = step
        guide?.let {
            it.currentStep = step
            it.currentTime = System.currentTimeMillis()
            PreferenceStore.putString(
                getApplication2(), "lorviZo", Json.encodeToString(LorviZoModel.LorviZo.serializer(), it)
            )
        }
    }

    fun refreshStepState() {
        isLastStep.value = (currentStep.value ?: 1) >= (stepCount.value ?: 0)
    }

    fun onNextClicked(view: View) {
        val step = currentStep.value ?: 1
        if (step < (stepCount.value ?: 0)) {
            saveCurrentStep(step + 1)
            refreshStepState()
        }
    }

    fun onPreviousClicked(view: View) {
        val step = currentStep.value ?: 1
        if (step > 1) {
            saveCurrentStep(step - 1)
            refreshStepState()
        }
    }

    // "It helped"
    fun onSubmitClicked(view: View) {
        navigator.onTroubleshootSuccess()
    }

    // "Still not working": on to the issue report.
    fun onContactClicked(view: View) {
        navigator.onReportIssue(false)
    }

    // The header's close button.
    fun onCloseClicked(view: View) {
        navigator.navigateBack()
    }

    fun getToken(): MicroserviceToken? = token

    // The guide's step the screen shows, null without a guide.
    fun getStep(): LorviZoModel.LorviZo.TroubleshootSteps? =
        guide?.troubleshootSteps?.getOrNull((currentStep.value ?: 1) - 1)

    fun getCurrentStep(): MutableLiveData<Int> = currentStep

    fun getStepCount(): MutableLiveData<Int> = stepCount

    fun getIsLastStep(): MutableLiveData<Boolean> = isLastStep

    fun getReportEnabled(): MutableLiveData<Boolean> = reportEnabled

    fun getLoading(): MutableLiveData<Int> = loading
}
