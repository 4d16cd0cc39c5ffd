/*
 * Runs a deal search for the category id passed in the intent. On each resume, one ScreenLoad
 * event is merged with the user's debounced query text, mapped through SearchQueryMapper and sent
 * to SearchResultConsumer. View-model states are observed separately on the main thread and given
 * to SearchStateConsumer. Every text change also sends a tracking event through SearchWatcher. The
 * results frame fades in after the enter transition finishes, and both back paths record a "Back"
 * event.
 */
package my.com.selmezo.deals.ui.deals.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import my.com.selmezo.deals.R
import app.binding.adapters.hideKeyboard
import my.com.selmezo.deals.ui.deals.DealsAdapter
import my.com.selmezo.deals.ui.deals.DealsTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SearchActivity : AppCompatActivity() {

    /**
     * These lazy views are valid only after setContentView in onCreate.
     */
    private val list: androidx.recyclerview.widget.RecyclerView by lazy { androidx.core.app.ActivityCompat.requireViewById(this, R.id.list) }
    private val searchView: androidx.appcompat.widget.SearchView by lazy { androidx.core.app.ActivityCompat.requireViewById(this, R.id.searchView) }
    private val searchBack: View by lazy { androidx.core.app.ActivityCompat.requireViewById(this, R.id.searchBack) }
    private val searchResultsFrame: View by lazy { androidx.core.app.ActivityCompat.requireViewById(this, R.id.searchResultsFrame) }

    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Stays 0 when the intent has no "categoryId" extra.
     */
    private var categoryId: Int = 0
    /**
     * Holds the merged query subscription, which is replaced on every onResume.
     */
    private var uiDisposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dealsAdapter: DealsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        supportActionBar?.hide()

        categoryId = intent.getIntExtra("categoryId", 0)
        val listener = SearchListener(this)
        // Gives "1" when the extras lack "languageId", but null when the intent has no extras at
        // all.
        val localeId = intent?.extras?.getString("languageId", "1")

        dealsAdapter = DealsAdapter(listener, localeId)
        list.layoutManager = LinearLayoutManager(this)
        list.setHasFixedSize(true)
        list.adapter = dealsAdapter

        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))

        // Reaches the SearchView's inner text field by its id so its colours can be changed; the
        // cast throws if that view is not an EditText.
        val editText = searchView.findViewById<View>(R.id.search_src_text) as EditText
        editText.setTextColor(ContextCompat.getColor(this, R.color.white))
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.highlight_dark))
        // This watcher is not debounced, so typing "abc" sends three tracking events: "a", "ab",
        // then "abc".
        editText.addTextChangedListener(SearchWatcher(viewModel.tracker()))

        searchBack.setOnClickListener { exitSearch() }

        disposables.add(viewModel.states()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchStateConsumer(this), SearchErrorConsumer.instance))
    }

    class SearchWatcher(private val dealsTracker: DealsTracker) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is tracked as the text "null".
            dealsTracker.track("Deals - Search", "Deals", s.toString(), "Search")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
    override fun onEnterAnimationComplete() {
        // This guard makes the fade run only once, even if the method is called again on later
        // resumes.
        if (searchResultsFrame.visibility != View.VISIBLE) {
            // Alpha is set to 0 before the frame is made visible, so it fades in over 300 ms
            // without a flash of full opacity.
            searchResultsFrame.alpha = 0.0f
            searchResultsFrame.animate().alpha(1f).setDuration(300).start()
            searchResultsFrame.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        // Emits right away, so results for the category are requested before the user types
        // anything.
        val initialQueryObservable  = Observable.just(SearchEvent.ScreenLoad(categoryId))
        val userInputQueryObservable = searchView.queryTextChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(SearchQueryMapper(this))

        uiDisposable = Observable.merge(initialQueryObservable, userInputQueryObservable)
            .subscribe(SearchResultConsumer(this), SearchResultErrorConsumer.instance)

        // Run the reveal directly on KitKat and below
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            onEnterAnimationComplete()
        }
    }

    override fun onBackPressed() {
        // super finishes the activity first; the tracking call still runs afterwards.
        super.onBackPressed()
        trackBack()
    }

    private fun trackBack() {
        viewModel.tracker().track("Deals - Search", "Deals", "Back")
    }

    private fun exitSearch() {
        trackBack()
        searchView.hideKeyboard()

        finish()
        // 0 means the activity underneath is shown without an enter animation while this one fades
        // out.
        overridePendingTransition(0, R.anim.activity_exit_fade_out)
    }
}
