package inbox

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ColorRes
import my.com.selmezo.hotlink.model.InboxItem

/**
 * One inbox message: its image, date, title and text. A message not opened yet is set off by the
 * highlight colour. A tap marks it opened and opens its link, as the inbox row does.
 */
class InboxItemViewModel(
    context: Context,
    private val inboxItem: InboxItem,
    opened: Boolean,
    private val navigator: InboxItemNavigator
) : ViewModel() {

    private val imageUrl = MutableLiveData(inboxItem.image_url.orEmpty())
    private val date = MutableLiveData(DateUtils.formatLocalized(context, inboxItem.created_at))
    private val title = MutableLiveData(inboxItem.title)
    private val message = MutableLiveData(inboxItem.message)
    private val backgroundColor = MutableLiveData(
        if (opened) Color.WHITE else ContextCompat.getColor(context, ColorRes.highlight)
    )

    fun getImageUrl(): MutableLiveData<String> = imageUrl

    fun getDate(): MutableLiveData<String?> = date

    fun getTitle(): MutableLiveData<String?> = title

    fun getMessage(): MutableLiveData<String?> = message

    fun getBackgroundColor(): MutableLiveData<Int> = backgroundColor

    fun onItemClick(view: View) {
        inboxItem.camp_id?.let { navigator.markItemClicked(it) }
        backgroundColor.value = Color.WHITE
        inboxItem.deep_links?.deeplink?.let { navigator.openUrl(it) }
    }
}
