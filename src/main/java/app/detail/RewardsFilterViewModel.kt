/*
 * Holds a filter dialog's state, which bind fills from a MyRewardsFilterModel, and reports clicks
 * to the navigator with dialogTag. setNavigator must be called before any click handler runs,
 * because reading the lateinit navigator earlier throws. A selection is either submitted at once
 * or held for the submit button, depending on promptBeforeSubmitting.
 */
package app.detail

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.MyRewardsFilterModel
import my.com.selmezo.hotlink.model.RewardsFilter

class RewardsFilterViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager) {

    override lateinit var navigator: RewardsFilterNavigator
        private set

    fun setNavigator(navigator: RewardsFilterNavigator) {
        this.navigator = navigator
    }

    val filterList: MutableLiveData<List<RewardsFilter>> = MutableLiveData()
    val selectedFilter: MutableLiveData<Int> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData<String>("")
    val backVisibility = MutableLiveData<Int>(0)
    val showBack = MutableLiveData<Boolean>(false)
    var dialogTag: String = ""
        private set
    val promptBeforeSubmitting = MutableLiveData<Boolean>(false)

    fun onSubmitClick(view: View) {
        // Nothing is sent while selectedFilter is null. After a clear, -1 is submitted.
        selectedFilter.value?.let { requireNavigator().onSubmit(dialogTag, it) }
    }

    fun onClearClick(view: View) {
        // -1 marks no selection. Only the LiveData changes, and the navigator is not told.
        selectedFilter.value = -1
    }

    fun onFilterSelected(position: Int) {
        selectedFilter.value = position

        // The selection is submitted right away only when promptBeforeSubmitting is false. When it
        // is true or null, the selection waits for onSubmitClick.
        promptBeforeSubmitting.value?.takeIf { !it }?.run {
            requireNavigator().onSubmit(dialogTag, position)
        }
    }

    fun requireNavigator(): RewardsFilterNavigator {
        return navigator
    }

    fun onBackClick(view: View) {
        requireNavigator().onBack(dialogTag)
    }

    fun bind(myRewardsFilterModel: MyRewardsFilterModel) {
        this.dialogTag = myRewardsFilterModel.dialogTag
        // Holds the back drawable resource, or 0 when back is hidden.
        backVisibility.value = if (myRewardsFilterModel.showBack) AppDrawables.iconBack else 0
        showBack.value = myRewardsFilterModel.showBack
        title.value = myRewardsFilterModel.title
        filterList.value = myRewardsFilterModel.filterList
        selectedFilter.value = myRewardsFilterModel.selectedFilter
        promptBeforeSubmitting.value = myRewardsFilterModel.promptBeforeSubmitting
    }
}
