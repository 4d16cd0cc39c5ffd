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
        methodName.p(topUpMethod.methodName)
        guide.p(topUpMethod.isGuide)
        // Selected takes precedence over guide. A selected guide item gets the selected tint.
        iconTint.p(if (topUpMethod.isSelected) AppDrawables.tintSelected else if(topUpMethod.isGuide) AppDrawables.tintGuide else AppDrawables.tintDefault)
        // With a remote icon URL, hasRemoteIcon chooses the remote image and imageRes is left
        // unchanged. Without one, the local imageRes is used.
        topUpMethod.remoteIconUrl?.let {
            hasRemoteIcon.p(true)
            remoteIconUrl.p(it)
        } ?: run {
            hasRemoteIcon.p(false)
            imageRes.p(topUpMethod.imageRes)
        }

    }
}
