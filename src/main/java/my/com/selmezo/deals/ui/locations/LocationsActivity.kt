/*
 * Lists the locations of a deal, taken from the launching intent, one row per location, and serves
 * as the LocationsView for the presenter. onCreate sets the title, tracks the screen under a name
 * built from an intent extra, and subscribes to presenter view states. render ignores those view
 * states, LocationErrorLogger logs their errors, and onDestroy clears the subscription. It then
 * fills the adapter, which is created lazily. showLocations jumps straight to a lone location, and
 * openMap copies coordinates to the clipboard instead of opening a map.
 */
package my.com.selmezo.deals.ui.locations

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import deals.sdk.core.base.ClipboardUtil
import my.com.selmezo.deals.R
import deals.sdk.core.base.ui.activity.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import my.com.selmezo.deals.data.model.DealDetails.Location
import my.com.selmezo.deals.ui.deals.feature.FeatureViewState
import my.com.selmezo.deals.ui.widgets.list.ItemAdapter
import my.com.selmezo.deals.ui.widgets.list.ListItem
import timber.log.Timber

class LocationsActivity : BaseActivity(), LocationsView {

  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Created on first use in onCreate; the by delegation makes every read of locationAdapter return
   * this same instance.
   */
  private val adapterLazy = lazy { ItemAdapter() }
  private val locationAdapter by adapterLazy

  override fun showLocations(locations: List<Location>, title: String) {
    // Only a single location leads anywhere: it is opened directly through LocationNavigator. With
    // zero or several locations nothing happens.
    if (locations.size == 1) {
      LocationNavigator.navigate(this, locations[0])
    }
  }

  override fun openMap(latLng: String) {
    // The coordinate string is copied, not opened, and a short toast tells the user.
    ClipboardUtil.copy(latLng, this)
    Toast.makeText(this, R.string.location_copied, Toast.LENGTH_SHORT).show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_locations)

    supportActionBar?.setTitle(intent.getStringExtra("title") ?: "")
    val screenName = intent.getStringExtra("dealsScreenName") ?: ""
    // A screen name of Deals gives "Deals - Location"; without the extra the tracked name is " -
    // Location".
    presenter().tracker()
      .trackScreen(String.format("%1\$s - Location", screenName))

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    val viewStateStream = presenter().viewStates()
      .observeOn(AndroidSchedulers.mainThread())
    disposables.add(
      viewStateStream.subscribe(
        this::render,
        LocationErrorLogger
      )
    )
    val rvHorizontal = requireViewById<RecyclerView>(R.id.recycler_view)
    rvHorizontal.apply {
      layoutManager = LinearLayoutManager(this@LocationsActivity)
      adapter = locationAdapter
      val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      addItemDecoration(dividerItemDecoration)
    }
    // Every element must be a Location or the cast below throws; a missing array leaves the list
    // empty. Each location becomes its own row, wrapped in a one-element list.
    val locations = intent.getParcelableArrayExtra("locations")
    val locationItems = mutableListOf<ListItem>()
    if (locations != null)
      for (item in locations) {
        locationItems.add(
          LocationItem(
            this,
            R.drawable.ic_location,
            mutableListOf(item as Location)
          )
        )
      }
    locationAdapter.setItems(locationItems)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onDestroy() {
    // Disposing the view-state subscription stops it from delivering to a destroyed activity.
    disposables.clear()
    super.onDestroy()
  }

  private fun render(vs: FeatureViewState) {
    // No view state is rendered on this screen.
  }

  private object LocationErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      Timber.e(error, "something went terribly wrong processing view state")
    }
  }
}
