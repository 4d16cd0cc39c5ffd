/*
 * Shows the deal categories passed in by the launching intent, with the current choice marked, and
 * returns the user's pick to the caller as an activity result. The adapter is built lazily from
 * the intent extras and given a listener that records the pick and closes the screen. onCreate
 * binds that adapter to the list and fills it. A presenter view-state subscription is kept in a
 * disposable set that onDestroy clears; its emissions are ignored and its errors are only logged.
 */
package my.com.selmezo.deals.ui.deals.filter

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.deals.R
import deals.sdk.core.base.ui.activity.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import my.com.selmezo.deals.ui.deals.feature.FeatureViewState
import timber.log.Timber

class FilterCategoryActivity : BaseActivity() {

  private val disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Built on first read, in onCreate, when the launching intent exists. The intent must carry
   * extras or the !! throws, and a missing filterCategoryId reads as 0.
   */
  private val presenterLazy = lazy {
    val filterCategoryId = intent?.extras!!.getInt("filterCategoryId")
    val listener = object : FilterCategoryAdapter.CategorySelectListener {
      override fun onCategorySelected(categoryId: Int, categoryName: String) {
        analytics().trackEvent("Deals - Category", "Deals", categoryName, "Category")
        // The launching intent itself is sent back, so its other extras, such as categories,
        // return along with the overwritten filterCategoryId.
        setResult(Activity.RESULT_OK, intent.putExtra("filterCategoryId", categoryId))
        finish()
      }
    }
    FilterCategoryAdapter(filterCategoryId, listener)
  }

  private val categoryAdapter: FilterCategoryAdapter
    get() = presenterLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_filter_category)

    analytics().trackScreen("Deals - Category")

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setTitle(applicationContext.getString(R.string.filter_category_title))
    }

    // Emissions move to the main thread before reaching render, which ignores them; failures go to
    // CategoryErrorLogger.
    val viewStateStream = presenter().viewStates()
      .observeOn(AndroidSchedulers.mainThread())

    disposables.add(
      viewStateStream.subscribe(
        this::render,
        CategoryErrorLogger
      )
    )

    val rvHorizontal = requireViewById<RecyclerView>(R.id.recycler_view)

    rvHorizontal.apply {
      layoutManager = LinearLayoutManager(context)
      setHasFixedSize(true)
      // This first read of categoryAdapter is what builds it from the intent.
      adapter = categoryAdapter
      val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      addItemDecoration(dividerItemDecoration)
    }

    // With no extras the list stays empty.
    intent?.extras?.let { extras ->
      categoryAdapter.setItems(extras.getParcelableArrayList("categories"))
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onDestroy() {
    // Disposing the subscription stops view states from reaching a destroyed activity.
    disposables.clear()
    super.onDestroy()
  }

  private fun render(vs: FeatureViewState) {
    // No view state is rendered on this screen.
  }

  private object CategoryErrorLogger: Consumer<Throwable> {
    override fun accept(error: Throwable) {
      Timber.e(error, "something went terribly wrong processing view state")
    }
  }


}
