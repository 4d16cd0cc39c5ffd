/*
 * Lets the user pick a deal filter and returns it as the activity result, adding the device
 * location when the current-location filter is chosen. An ordinary filter finishes at once. A
 * location filter first passes a generated permission check, and then getCurrentLocation asks the
 * presenter to fetch a fix through the fused location client. If location services are off, a
 * dialog can send the user to system settings. Before leaving, the filter is stored in MemoryStore
 * and pendingLocationSettings is set, so onResume refreshes presenter state and requests the
 * location again. Denying permission returns the presenter's current filter with RESULT_OK.
 */
package my.com.selmezo.hotlink.ui.deals.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.core.shared.lib.databinding.ActivityDealFilterBinding;
import app.core.shared.lib.ui.BaseMvpActivity;
import app.core.shared.lib.data.deals.filter.TimestampedFilter;
import app.binding.adapters.AppLogger;
import app.preferences.MemoryStore;
import permissions.dispatcher.PermissionRequest;

import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.model.SerializableLocation;
import my.com.selmezo.hotlink.model.StateFilter;
import my.com.selmezo.hotlink.n.ErrorHandler;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.DialogUtils;

public class DealFilterActivity extends BaseMvpActivity<ActivityDealFilterBinding, DealFilterPresenter> implements DealFilterView {
    private DealFilterAdapter filterAdapter;
    private FusedLocationProviderClient locationClient;
    /**
     * Set only just before opening the system location settings, and used up on the next onResume.
     */
    private boolean pendingLocationSettings = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_filter;
    }

    @Override
    protected void setupPresenter(DealFilterPresenter presenter) {
        presenter.attachView(this);
    }

    @Override
    protected void onToolbarBackPressed() {
        super.onToolbarBackPressed();
        trackBackPress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterAdapter = new DealFilterAdapter(getBinding(), this, analytics);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(filterAdapter);
        setupDivider();
        setupToolbar(getToolbar());
        // Created in onCreate so it exists before any location request, which can only start from
        // later user actions or onResume.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Check for any pending location services actions
        if(pendingLocationSettings){
            // Cleared before retrying so that later resumes do not repeat the location request.
            pendingLocationSettings = false;
            getPresenter().refreshLocationState();
            requestLocation();
        }
    }

    private void setupDivider() {
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.light_list_divider);
        decoration.setDrawable(divider);
        getBinding().recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onFilterSelected(StateFilter filter) {
        // Non-location filters close the screen straight away without a location extra.
        finishWithFilter(new Intent(), filter);
    }

    @Override
    public void onCurrentLocationFilterSelected(StateFilter filter) {
        // The filter argument is not used here; the result filter comes later through
        // onLocationReceived or the denial path.
        requestLocation();
    }

    @Override
    public void getCurrentLocation() {
        AppLogger.logDebug("DevTag", "Get Location");
        getPresenter().fetchLocation(locationClient);
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void showLocationRationale(PermissionRequest request) {
        analytics.trackScreen("Deals - Current Location");

        // "Deny" leads to onLocationPermissionDenied, which closes the screen. "Allow" calls
        // request.proceed() so the system permission prompt appears.
        DialogUtils.showDialog(DealFilterActivity.this,
                getString(R.string.deals_filter_locationpermissionrationale_title),
                getString(R.string.deals_filter_locationpermissionrationale_message),
                getString(R.string.generic_deny),
                this::onLocationPermissionDenied,
                getString(R.string.generic_allow),
                () -> {
                    analytics.trackEvent("Deals - Current Location","Current Location Allow");
                    request.proceed();
                });
    }

    @Override
    public void onLocationDisabled(StateFilter filter) {
        DialogUtils.showDialog(this,
                getString(R.string.deals_alltab_filter_gpsdisabled_title),
                getString(R.string.deals_alltab_filter_gpsdisabled_message),
                getString(android.R.string.cancel),
                () -> {
                    // Cancelling only raises the presenter's locationCancelled flag, and the
                    // activity stays open.
                    getPresenter().locationCancelled.set(true);
                },
                getString(R.string.deals_alltab_filter_locationsettings_button),
                () -> {
                    // Saves the pending filter under the same key used for the result extra before
                    // the user leaves for system settings.
                    MemoryStore.INSTANCE.put("my.com.selmezo.hotlink.DEAL_SELECTED_FILTER", new TimestampedFilter(filter, 0L));
                    pendingLocationSettings = true;
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                });
    }

    @Override
    public void onLocationReceived(SerializableLocation location, StateFilter filter){
        Intent data = new Intent();
        // The location is added alongside the filter, which finishWithFilter attaches to the same
        // intent.
        data.putExtra("my.com.selmezo.hotlink.CURRENT_LOCATION_SERIALIZABLE", location);
        finishWithFilter(data, filter);
    }

    @Override
    public void showError(HotlinkErrorModel error) {
        ErrorHandler.handle(this, error);
    }

    @Override
    public String getScreenName() {
        return "Deals - Filter";
    }

    @Override
    public void onLocationPermissionDenied() {
        AppLogger.logDebug("DevTag", "show Denied for location");
        analytics.trackEvent("Deals - Current Location","Current Location Deny");
        // Returns whatever filter the presenter currently holds, not the location filter that was
        // requested, still with RESULT_OK.
        StateFilter localFilter = getPresenter().getFilterState().get();
        finishWithFilterResult(new Intent(), localFilter, Activity.RESULT_OK);
    }

    @Override
    public void onLocationPermissionNeverAskAgain() {
        // Handled the same way as a single denial, so the screen closes with the presenter's
        // current filter.
        onLocationPermissionDenied();
    }

    @Override
    public String getSectionName() {
        return "Deals";
    }

    private void finishWithFilter(Intent data, StateFilter filter) {
        finishWithFilterResult(data, filter, RESULT_OK);
    }

    private void finishWithFilterResult(Intent data, StateFilter filter, int result) {
        // The caller's intent is reused, so extras added earlier, such as the location, stay next
        // to the filter.
        data.putExtra("my.com.selmezo.hotlink.DEAL_SELECTED_FILTER", filter);
        setResult(result, data);
        finish();
    }

    private void requestLocation() {
        DealFilterActivityPermissionsDispatcher.getCurrentLocationWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the generated dispatcher, which routes them to
        // getCurrentLocation or to the denial callbacks.
        DealFilterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void trackBackPress(){
        // Hard-coded to the same string that getScreenName returns.
        analytics.trackEvent("Deals - Filter", "Back");
    }

}
