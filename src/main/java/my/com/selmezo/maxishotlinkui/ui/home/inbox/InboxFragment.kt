/*
 * Shows the inbox screen and serves as the InboxItemNavigator that its view model calls back into
 * for going back, opening links and recording opened items. In onViewCreated the fragment hands
 * itself to the view model. Opened item ids are kept as one JSON-encoded InboxSavedIds string
 * under the "inboxItemClickedIds" preference, which is read, extended and written back whole on
 * each new id.
 */
package my.com.selmezo.maxishotlinkui.ui.home.inbox

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.LightStatusBarBaseFragment
import app.ui.binding.ToolbarBinding2
import inbox.InboxItemNavigator
import inbox.InboxViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.InboxSavedIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.PreferenceStore
import app.util.DeepLinkUtils
import app.resources2.ResourceIdsPrimary

internal class InboxFragment : LightStatusBarBaseFragment<ToolbarBinding2, InboxViewModel>(), InboxItemNavigator {

    private val viewModel by viewModel<InboxViewModel>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_inbox

    override fun provideViewModel() = viewModel

    override fun isBottomBarVisible(): Boolean = false

    // Remembers which inbox items were opened, stored as JSON in the preferences
    override fun markItemClicked(inboxId: Int) {
        // Nothing is read or written while the fragment has no context. In that case inboxSavedIds
        // stays null, and the later write is skipped for the same reason.
        val inboxSavedIds = context?.let { PreferenceStore.getString(it, "inboxItemClickedIds", "") }
            ?.let {
                try {
                    Json.decodeFromString<InboxSavedIds?>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        // A missing, unreadable or empty saved list sends control to the else branch, which
        // replaces the stored value with a list holding only this id.
        if (inboxSavedIds != null && inboxSavedIds.savedIds.isNotEmpty()) {
            val savedIds = inboxSavedIds.savedIds as MutableList<Int>
            // Clicking an already recorded id writes nothing, so each id appears at most once. For
            // example, saved [3, 7] plus 7 stays [3, 7], while plus 9 becomes [3, 7, 9].
            if (!savedIds.contains(inboxId)) {
                savedIds.add(inboxId)
                context?.let {
                    PreferenceStore.putString(
                        it,
                        "inboxItemClickedIds",
                        Json.encodeToString(InboxSavedIds(savedIds))
                    )
                }
            }
        } else {
            val items = ArrayList<Int>()
            items.add(inboxId)
            context?.let {
                PreferenceStore.putString(
                    it,
                    "inboxItemClickedIds",
                    Json.encodeToString(InboxSavedIds(items))
                )
            }
        }
    }

    override fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * String.replace removes the prefix wherever it occurs in the url, not only at the start.
     */
    override fun openUrl(url: String) {
        // The in-app link prefix is stripped before the link is handled
        DeepLinkUtils.openRevampLink(requireActivity(), url.replace("deeplink://app.example/", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after super.onViewCreated so the view model receives this fragment as its
        // navigator once the view exists.
        viewModel.init(this)
    }

    companion object
}
