/*
 * Wraps one GuideItem for a row binding, exposing its title and its description parsed from HTML
 * in compact mode, so the adapter's link handling has link spans to act on. The description starts
 * empty and is replaced during init.
 */
package app.guide

import android.text.Html
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.GuideItem

class TextModel(tutorial: GuideItem) : ViewModel() {
    private val _title = MutableLiveData<String>(tutorial.title)
    val title: MutableLiveData<String> = _title

    private val _description = MutableLiveData<SpannableString>(SpannableString(""))
    val description: MutableLiveData<SpannableString> = _description

    private val _placeholder = MutableLiveData<String>("")

    init {
        _description.value = SpannableString(Html.fromHtml(tutorial.description, Html.FROM_HTML_MODE_COMPACT))
    }
}
