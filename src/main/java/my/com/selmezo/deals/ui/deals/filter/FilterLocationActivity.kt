/*
 * Shows the location filter list passed in the intent extras and returns the chosen
 * filterLocationId to the caller through setResult, reusing the launching intent as the result.
 * Choosing the current-location option starts a longer flow. If device location is off, a settings
 * dialog appears. If it is on, a permission dialog appears, then the system permission request,
 * then the last known location or one fresh high-accuracy update, and the coordinates come back as
 * a ParcelableLocation. The flags awaitingSettings and locationAllowed record which stage the flow
 * is in, so the shared dialog callbacks and onResume know what to do next.
 */
package my.com.selmezo.deals.ui.deals.filter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import deals.sdk.core.base.DialogHelper
import deals.sdk.core.base.NegativeButtonListener
import deals.sdk.core.base.PositiveButtonListener
import my.com.selmezo.deals.R
import deals.sdk.core.base.model.LocationOption
import deals.sdk.core.base.ui.feature.BaseFeatureActivity
import io.reactivex.functions.Consumer
import my.com.selmezo.deals.ui.deals.ParcelableLocation
import my.com.selmezo.deals.ui.deals.feature.FeatureViewState
import my.com.selmezo.deals.ui.locations.LocationHelper

class FilterLocationActivity : BaseFeatureActivity(), PositiveButtonListener, NegativeButtonListener {

    /**
     * Both dialogs share this callback. If locationAllowed is true, the permission dialog was
     * showing and the location is fetched. If it is false, the settings dialog was showing, so the
     * system location settings open and onResume checks again on return.
     */
    override fun onPositiveClick() {
        viewModel().analytics().trackActionEvent(
            "Deals - Current Location", "Deals", "Current Location Allow"
        )
        if (locationAllowed) {
            requestCurrentLocation()
        } else {
            awaitingSettings = true
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Only after the permission dialog does a deny fall back to the default location id and close.
     * Denying the settings dialog leaves the list open.
     */
    override fun onNegativeClick() {
        viewModel().analytics()
            .trackActionEvent("Deals - Current Location", "Deals", "Current Location Deny")
        if (locationAllowed) {
            intent.putExtra("filterLocationId", LocationOption.defaultLocationId())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so later resumes do not repeat the check. If location is
        // still off, the settings dialog is shown again.
        if (awaitingSettings) {
            awaitingSettings = false
            if (LocationHelper.isLocationEnabled(applicationContext)) {
                showLocationPermissionDialog()
                locationAllowed = true
            } else {
                showLocationSettingsDialog()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty grantResults, as from a cancelled request, as not granted.
        // In that case nothing happens and the list stays open.
        if (requestCode == 50 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation()
        }
    }

    override fun onDestroy() {
        // A pending update callback is removed so that it cannot finish or set a result after
        // destroy. It is null once a result has arrived.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        disposables.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing here does not call setResult itself, so the caller gets RESULT_CANCELED unless
        // a result was set earlier.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * True only between opening the system location settings and the next onResume.
     */
    private var awaitingSettings = false
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * The id last tapped in the list. applyLocation returns it with the coordinates.
     */
    private var selectedLocationId = 0
    /**
     * Set once location services have been found enabled. Both the deny path and the fallback to
     * the default location require it.
     */
    private var locationAllowed = false
    /**
     * Built on the first getAdapter call in onCreate. The intent must carry extras, because the !!
     * throws otherwise. A missing filterLocationId reads as 0 and becomes the pre-selected id.
     */
    private val adapterLazy: Lazy<FilterLocationAdapter> = lazy {
        val bundle = intent?.extras!!
        val filterLocationId = bundle.getInt("filterLocationId")
        FilterLocationAdapter(filterLocationId, object : FilterLocationAdapter.OnLocationClickListener {
            override fun onLocationClick(id: Int, name: String) {
                analytics().trackEvent("Deals - Filter", "Deals", name, "Filter")
                selectedLocationId = id

                // Only the current-location option starts the dialog flow. Any other id is
                // returned at once.
                if (selectedLocationId == LocationOption.currentLocationId()) {
                    if (LocationHelper.isLocationEnabled(applicationContext)) {
                        locationAllowed = true
                        showLocationPermissionDialog()
                    } else {
                        showLocationSettingsDialog()
                    }
                } else {
                    // putExtra returns the same intent, so the launching intent becomes the
                    // result, with filterLocationId overwritten by the tapped id.
                    setResult(
                        Activity.RESULT_OK,
                        intent.putExtra("filterLocationId", id)
                    )
                    finish()
                }
            }
        })
    }

    /**
     * The result carries both the coordinates and selectedLocationId, which is the
     * current-location id when this is reached from the flow.
     */
    private fun applyLocation(location: Location) {
        val loc = ParcelableLocation(location.latitude, location.longitude)
        intent.putExtra("currentSelectedLocation", loc)
        intent.putExtra("filterLocationId", selectedLocationId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun requestLocationUpdates(fusedLocationClient: FusedLocationProviderClient) {
        // Updates are asked for every 2000 ms at high accuracy, but only the first one is used,
        // because the callback removes itself.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(2000)

        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Removed on the first result; finish() alone would not stop the updates.
                fusedLocationClient.removeLocationUpdates(this)
                locationCallback = null
                if (locationResult == null) {
                    return returnSelectedLocationResult()
                }

                // A result without a location falls back to the default location id instead of
                // coordinates.
                val location = locationResult.lastLocation ?: return returnSelectedLocationResult()
                applyLocation(location)
            }
        }
        locationClient = fusedLocationClient
        locationCallback = callback
        fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper())
    }

    /**
     * Returns the default location id, not the tapped one, and only when locationAllowed is true.
     * Otherwise the screen stays open.
     */
    private fun returnSelectedLocationResult() {
        if (locationAllowed) {
            intent.putExtra("filterLocationId", LocationOption.defaultLocationId())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The lint warning is suppressed because the method checks ACCESS_FINE_LOCATION itself before
     * touching the location client.
     */
    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation() {
        val permission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The 50 is the request code. onRequestPermissionsResult fetches the location once
            // the permission is granted.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 50
            )
        } else {
            val fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this)

            // lastLocation can deliver null when no cached fix exists. In that case a live update
            // is requested instead of giving up.
            fusedLocationClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location> {
                override fun onSuccess(location: Location?) {
                    if (location != null) {
                        applyLocation(location)
                    } else {
                        requestLocationUpdates(fusedLocationClient)
                    }
                }
            })
        }
    }

    private fun showLocationSettingsDialog() {
        DialogHelper.showDialog(this,
            this@FilterLocationActivity.getString(R.string.deals_filter_locationsettings_title),
            this@FilterLocationActivity.getString(R.string.deals_filter_locationsettings_message),
            this@FilterLocationActivity.getString(android.R.string.cancel),
            this@FilterLocationActivity,
            this@FilterLocationActivity.getString(R.string.deals_filter_locationsettings_button),
            this@FilterLocationActivity)
    }

    /**
     * The dialog is only shown while fine location is not yet granted. With the permission already
     * held, the location is fetched directly.
     */
    private fun showLocationPermissionDialog() {
        val permission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permission != PackageManager.PERMISSION_GRANTED) {
            viewModel().analytics().trackScreen(
                "Deals - Current Location"
            )
            DialogHelper.showDialog(this,
                this@FilterLocationActivity.getString(R.string.deals_filter_locationpermission_title),
                this@FilterLocationActivity.getString(R.string.deals_filter_locationpermission_message),
                this@FilterLocationActivity.getString(R.string.generic_deny),
                this@FilterLocationActivity,
                this@FilterLocationActivity.getString(R.string.generic_allow),
                this@FilterLocationActivity)
        } else {
            requestCurrentLocation()
        }
    }

    /**
     * Holds the view-state subscription made in onCreate and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_location)

        analytics().trackScreen("Deals - Filter")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(this.applicationContext.getString(R.string.deals_filter_title))

        // View states are delivered on the scheduler returned by AndroidSchedulers.mainThread().
        val vsObs = viewModel().viewStates().observeOn(AndroidSchedulers.mainThread())
        // Each view state goes to render on the main thread, and stream errors are logged through
        // the shared ErrorLoggingConsumer.
        disposables.add(vsObs.subscribe(Consumer(::render), ErrorLoggingConsumer.instance))

        val recyclerView = requireViewById<RecyclerView>(R.id.recyclerView)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@FilterLocationActivity.getAdapter()
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        }

        // The "locations" parcelable list in the extras fills the adapter. If that key is absent,
        // getParcelableArrayList gives null and setLocations receives null.
        val bundle = intent

        if (bundle != null) {
            val locations = bundle.extras

            if (locations != null) {
                getAdapter().setLocations(locations.getParcelableArrayList("locations"))
            }
        }
    }

    private fun getAdapter(): FilterLocationAdapter {
        return adapterLazy.value
    }

    private fun render(vs: FeatureViewState) {
        // This screen does not react to view state changes.
    }
}
