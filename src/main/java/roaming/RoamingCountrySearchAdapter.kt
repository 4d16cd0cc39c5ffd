/*
 * Shows a single row holding a one-line search field. The holder attaches a text watcher once,
 * when it is created, and the watcher reports each change to the navigator. Binding puts the
 * initial text in the field and stores the field so that searchView can hand it out.
 */
package roaming

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/**
 * Always exactly one row: the country search field. Each edit is passed to the navigator.
 */
class RoamingCountrySearchAdapter(
    val initialSearchText: String,
    val roamingCountryNavigator: RoamingCountryNavigator
) : RecyclerView.Adapter<RoamingCountrySearchAdapter.SearchViewHolder>() {

    // Holds the most recently bound field; null until the first bind.
    private var searchField: EditText? = null

    /**
     * This is null before the first bind, and after that it is the field from the latest bind.
     */
    fun searchView(): EditText? = searchField

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val editText = EditText(parent.context)
        editText.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        editText.isSingleLine = true
        return SearchViewHolder(editText)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind()
    }

    inner class SearchViewHolder(private val editText: EditText) : RecyclerView.ViewHolder(editText) {

        init {
            // The watcher is added in init rather than in bind, so a rebound holder still has
            // exactly one watcher.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    roamingCountryNavigator.onSearchTextChanged(s.toString())
                }
            })
        }

        fun bind() {
            // setText fires afterTextChanged, so each bind also sends initialSearchText to the
            // navigator and replaces whatever had been typed.
            editText.setText(initialSearchText)
            searchField = editText
        }
    }
}
