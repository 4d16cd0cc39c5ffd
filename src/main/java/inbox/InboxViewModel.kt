package inbox

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.InboxItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * The inbox screen's view model: the messages are stored on the device, so no token call is made.
 * They are the Insider message centre's messages; the list stays null (the screen shows its
 * progress) until onMessageCenterData hands them over. The rows' taps and the back button go to
 * the screen.
 */
class InboxViewModel(application: Application, dataManager: ApiFacade) : BaseViewModel(application, dataManager),
    InboxItemNavigator {
    override lateinit var navigator: AcquisitionNavigator

    private lateinit var itemNavigator: InboxItemNavigator

    private val inboxMsgListData = MutableLiveData<List<InboxItem>>()

    fun <T> init(navigator: T) where T : AcquisitionNavigator, T : InboxItemNavigator {
        this.navigator = navigator
        itemNavigator = navigator
    }

    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}

    fun getInboxMsgListData(): MutableLiveData<List<InboxItem>> = inboxMsgListData

    /**
     * The message centre's messages, one JSON object each, in the order given.
     */
    fun onMessageCenterData(messages: JSONArray) {
        inboxMsgListData.postValue((0 until messages.length()).mapNotNull { messages.optJSONObject(it) }.map { toInboxItem(it) })
    }

    private fun toInboxItem(message: JSONObject) = InboxItem(
        camp_id = if (message.has("camp_id")) message.optInt("camp_id") else null,
        camp_type = message.optString("camp_type").takeIf { message.has("camp_type") },
        created_at = message.optString("created_at").takeIf { message.has("created_at") },
        deep_links = message.optJSONObject("deep_links")?.let {
            InboxItem.Deeplink(it.optString("deeplink").takeIf { _ -> it.has("deeplink") })
        },
        image_url = message.optString("image_url").takeIf { message.has("image_url") },
        message = message.optString("message").takeIf { message.has("message") },
        title = message.optString("title").takeIf { message.has("title") },
        variant_id = if (message.has("variant_id")) message.optInt("variant_id") else null
    )

    fun onBackClick(view: View) = itemNavigator.onBackClicked(view)

    override fun markItemClicked(inboxId: Int) = itemNavigator.markItemClicked(inboxId)

    override fun onBackClicked(view: View) = itemNavigator.onBackClicked(view)

    override fun openUrl(url: String) = itemNavigator.openUrl(url)
}
