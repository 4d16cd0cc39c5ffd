/*
 * Backs the screen where the user picks reward preference subcategories. The screen must call
 * initialize first: it flattens the categories into items and stores the rate plan id, and later
 * calls assume the navigator is set. Each toggle from a row flips that item's isSelected and
 * re-emits items. Submit and save both collect the selected ids and send them through
 * PreferencesUpdateUseCase, but only when a token has arrived through onPostpaidToken or
 * onPrepaidToken.
 */
package rewards

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callback2.TokenPresenter
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.prefetchMicroserviceToken
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory
import my.com.selmezo.hotlink.model.RewardsPreferenceItem
import my.com.selmezo.hotlink.model.Subcategories
import app.rewards.PersonalizeStateStore
import usecase.settings.PreferencesUpdateUseCase

class RewardsPreferenceSubcategoriesViewModel(application: Application, dataManager: ApiFacade) :
    BaseViewModel(application, dataManager), OnPreferenceSubcategoriesClickedListener {

    /**
     * lateinit: reading this before initialize throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: NewToHotlinkQuickLinkItemNavigator
    /**
     * Remains null until one of the token callbacks runs; while it is null, submit and save send
     * no update.
     */
    private var token: MicroserviceToken? = null
    val hasSelection = MutableLiveData(false)
    val selectedCount = MutableLiveData(0)
    val items = MutableLiveData<ArrayList<RewardsPreferenceItem>>()
    private val ratePlanId = MutableLiveData(0L)
    var initialized = false

    fun initialize(navigator: NewToHotlinkQuickLinkItemNavigator, subcategories: Subcategories) {
        this.navigator = navigator
        // Calls updateHasSelection after the items are set, so that hasSelection matches any items
        // that were already selected.
        items.value = flattenSubcategories(subcategories.categories)
        updateHasSelection()
        ratePlanId.value = subcategories.ratePlanId
    }

    fun onCancelClicked(view: View) {
        navigator.cancel()
    }

    fun onSubmitClicked(view: View) {
        val preferences = mutableListOf<String?>()
        preferences.addAll(
            items.value
                ?.filter { it.isSelected }
                ?.map { it.interestSubcategoryId.toString() }
                ?: arrayListOf()
        )

        // With nothing selected there is nothing to send, so the screen closes without calling the
        // use case.
        if (preferences.isEmpty()) {
            navigateBack()
            return
        }

        // If either the token or the rate plan id is null, nothing is sent and the screen stays
        // open.
        token?.let { token ->
            ratePlanId.value?.let { ratePlanId ->
                launchMicroserviceTokenWithTiming(
                    getApplication(),
                    PreferencesUpdateUseCase(dataManager, token, preferences, ratePlanId),
                    TokenCallback(getApplication(), token)
                )
            }
        }
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun getBaseNavigator() = navigator

    override fun onPreferenceSubcategoryClicked(preferenceSubcategory: RewardsPreferenceItem) {
        // Changes the shared item object itself, so the list held in items already has the new
        // state before it is re-emitted.
        preferenceSubcategory.isSelected = !preferenceSubcategory.isSelected
        updateHasSelection()
    }

    /**
     * Example: categories A with [x, y], B with a null subcategory list and C with [z] flatten to
     * [x, y, z]; null lists are skipped.
     */
    fun flattenSubcategories(categories: ArrayList<RewardsPreferenceCategory>): ArrayList<RewardsPreferenceItem> {
        val flattenedCategories = arrayListOf<RewardsPreferenceItem>()
        for (category in categories) {
            category.subcategory?.let { subcategories ->
                flattenedCategories.addAll(subcategories)
            }
        }
        return flattenedCategories
    }

    private fun updateHasSelection() {
        // Does nothing when items has no value yet, for example before initialize.
        items.value?.let { list ->
            hasSelection.value = list.count { it.isSelected } >= 1
            // Re-emit the same list so observers rebind the changed items
            items.value = list
        }
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Only a successful result marks the user as personalised and closes the screen.
     */
    inner class TokenCallback(private val context: Context, override var token: MicroserviceToken) :
        TokenPresenter<Boolean>(this@RewardsPreferenceSubcategoriesViewModel, token, selectedCount) {
        override fun onSuccess(result: Boolean) {
            PersonalizeStateStore.setPersonalized(context, token)
            navigateBack()
        }
    }

    /**
     * Records a decline for this token before submitting, and skips the record when no token has
     * arrived.
     */
    fun onSaveClicked(view: View) {
        token?.let {
            PersonalizeStateStore.setDeclined(getApplication(), it)
        }

        submitPreferences()
    }

    private fun submitPreferences() {
        val preferences = mutableListOf<String?>()
        preferences.addAll(
            items.value
                ?.filter { it.isSelected }
                ?.map { it.interestSubcategoryId.toString() }
                ?: arrayListOf()
        )

        // Unlike onSubmitClicked, this passes the use case to prefetchMicroserviceToken, with no
        // callback to wait for a result.
        if (preferences.isNotEmpty()) {
            token?.let { token ->
                ratePlanId.value?.let { ratePlanId ->
                    prefetchMicroserviceToken(
                        PreferencesUpdateUseCase(dataManager, token, preferences, ratePlanId)
                    )
                }
            }
        }

        // Runs whether or not anything was sent, so saving always closes the screen.
        navigator.finish()
    }
}
