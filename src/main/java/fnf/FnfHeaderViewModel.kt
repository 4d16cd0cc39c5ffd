/*
 * Wraps each FnfHeader field in LiveData for data binding. The values are set once from the header
 * passed in, so new header data needs a new instance, as FnfHeaderAdapter creates on each bind.
 */
package fnf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FnfHeaderViewModel(fnfHeader: FnfHeader)  : ViewModel() {

    private val counterSettingHeader: MutableLiveData<String> = MutableLiveData(fnfHeader.counterSettingHeader)
    private val emptyListHeader: MutableLiveData<String> = MutableLiveData(fnfHeader.emptyListHeader)
    private val noData: MutableLiveData<Boolean> = MutableLiveData(fnfHeader.noData)


    fun getCounterSettingHeader(): MutableLiveData<String> = counterSettingHeader

    fun getEmptyListHeader(): MutableLiveData<String> = emptyListHeader

    fun getNoData(): MutableLiveData<Boolean> = noData

}
