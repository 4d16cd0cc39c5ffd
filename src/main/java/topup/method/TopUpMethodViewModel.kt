/*
 * Exposes one top-up method's display fields as LiveData for a data-bound row; bindMethod fills
 * them and the layout reads them. Clicks are forwarded to the owning adapter with the row index
 * fixed at construction.
 */
package topup.method

import app.resources2.AppDrawables
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.view.View
import my.com.selmezo.hotlink.model.TopUpMethod

class TopUpMethodViewModel(private val adapter: TopUpMethodAdapter, private val methodIndex: Int) : ViewModel() {
    lateinit var listener: OnTopUpMethodSelectedListener
    val methodName = MutableLiveData("")
    val imageRes = MutableLiveData(0)
    val remoteIconUrl = MutableLiveData<String?>("")
    val hasRemoteIcon = MutableLiveData(false)
    val guide = MutableLiveData(false)
    val iconTint = MutableLiveData(0)

    fun onSelectClick(view: View) {
        adapter.selectMethod(methodIndex)
    }

    fun attachListener(onTopUpMethodSelectedListener: OnTopUpMethodSelectedListener) {
        listener = onTopUpMethodSelectedListener
    }

    fun bindMethod(topUpMethod: TopUpMethod) {
        methodName.setValue(topUpMethod.methodName)
        guide.setValue(topUpMethod.isGuide)
        // Selection wins over guide, so a method that is both selected and a guide gets
        // tintSelected.
        iconTint.setValue(if (topUpMethod.isSelected) AppDrawables.tintSelected else if(topUpMethod.isGuide) AppDrawables.tintGuide else AppDrawables.tintDefault)
        // With a URL the remote icon is flagged and imageRes is left untouched; without one, the
        // local drawable is used.
        topUpMethod.remoteIconUrl?.let {
            hasRemoteIcon.setValue(true)
            remoteIconUrl.setValue(it)
        } ?: run {
            hasRemoteIcon.setValue(false)
            imageRes.setValue(topUpMethod.imageRes)
        }

    }
}
