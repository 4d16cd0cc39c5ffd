/*
 * Reads the stored eSIM checklist once at construction and exposes whether the device meets the
 * replacement criteria. It also exposes a localized title and description that explain an
 * incompatibility. The navigator is set through setNavigator and used only for back navigation.
 */
package esim.ui

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.preferences.getScriptCategory
import esim.getESimChecklist
import esim.getReplacementCriteriaStatus
import my.com.selmezo.hotlink.model.ESimCriteriaStatus
import my.com.selmezo.hotlink.model.MicroserviceToken

class EsimEligibilityViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {
    private val compatibilityStatus = MutableLiveData<ESimCriteriaStatus>()
    private val incompatibleTitle = MutableLiveData("")
    private val incompatibleDescription = MutableLiveData("")
    /**
     * Calling onBackClicked before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var screenNavigator: CheckListNavigator

    init {
        // With no checklist nothing is set: compatibilityStatus keeps no value and both texts stay
        // empty.
        getESimChecklist(context)?.let {
            context.apply {
                val status = getReplacementCriteriaStatus(this, it)
                compatibilityStatus.value = status
                if (!status.isESimCompatible) {
                    // The texts are filled only for an incompatible device whose incompatible
                    // details are present, localized by the current script category; this inner it
                    // shadows the checklist it.
                    status.deviceCriteria?.incompatible?.also {
                        incompatibleTitle.value = it.title.getLocalizedTitle(getScriptCategory())
                        incompatibleDescription.value = it.description.getLocalizedTitle(getScriptCategory())
                    }
                }
            }
        }
    }

    fun getCompatibilityStatus(): MutableLiveData<ESimCriteriaStatus> = compatibilityStatus

    fun getIncompatibleTitle(): MutableLiveData<String> = incompatibleTitle

    fun getIncompatibleDescription(): MutableLiveData<String> = incompatibleDescription

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    fun requireNavigator(): CheckListNavigator = screenNavigator

    fun setNavigator(navigator: CheckListNavigator) {
        this.screenNavigator = navigator
    }

    override val navigator: CheckListNavigator get() = requireNavigator()

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        requireNavigator().navigateBack()
    }
}
