package my.com.selmezo.hotlink.ui.deals.filter;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.adapters.StateFilterSource;
import app.core.shared.lib.data.deals.filter.TimestampedFilter;
import app.core.shared.lib.ui.BasePresenter;
import app.preferences.MemoryStore;
import deals.sdk.core.base.model.LocationOption;
import my.com.selmezo.deals.ui.locations.LocationHelper;
import my.com.selmezo.hotlink.model.SerializableLocation;
import my.com.selmezo.hotlink.model.StateFilter;
import my.com.selmezo.hotlink.production.R;

/**
 * The deals filters: all locations, the user's current location, then the states the loaded deals
 * are in. It keeps the filter in force (the one kept in the session, else all locations) and, for
 * the current location filter, reads the location once location services are on.
 */
public class DealFilterPresenter extends BasePresenter<DealFilterView> {

    /**
     * Set when the user cancelled turning location services on; the location is then not read.
     */
    public final AtomicBoolean locationCancelled = new AtomicBoolean(false);

    private final AtomicReference<StateFilter> filterState = new AtomicReference<>();
    private final List<StateFilter> filters = new ArrayList<>();
    private boolean locationEnabled;

    /**
     * Built on first use, with the screen's texts for the two fixed options.
     */
    public List<StateFilter> getFilters() {
        if (filters.isEmpty() && getView() != null) {
            filters.add(new StateFilter(LocationOption.defaultLocationId(), getView().getString(R.string.deals_filter_alllocations)));
            filters.add(new StateFilter(LocationOption.currentLocationId(), getView().getString(R.string.deals_filter_currentlocation)));
            filters.addAll(StateFilterSource.INSTANCE.getStates());
            filterState.compareAndSet(null, storedFilter());
        }
        return filters;
    }

    public AtomicReference<StateFilter> getFilterState() {
        return filterState;
    }

    public void onFilterClicked(StateFilter filter) {
        filterState.set(filter);
        if (getView() == null) {
            return;
        }
        if (filter.getStateId() == LocationOption.currentLocationId()) {
            getView().onCurrentLocationFilterSelected(filter);
        } else {
            getView().onFilterSelected(filter);
        }
    }

    /**
     * Reads again whether location services are on, after the user may have changed them.
     */
    public void refreshLocationState() {
        locationCancelled.set(false);
        if (getView() instanceof Context) {
            locationEnabled = LocationHelper.isLocationEnabled((Context) getView());
        }
    }

    /**
     * With location services off the screen is asked to have them turned on; otherwise the last
     * known location goes to the screen with the filter in force.
     */
    public void fetchLocation(FusedLocationProviderClient locationClient) {
        refreshLocationState();
        DealFilterView view = getView();
        StateFilter filter = filterState.get();
        if (view == null) {
            return;
        }
        if (!locationEnabled) {
            view.onLocationDisabled(filter);
            return;
        }
        try {
            locationClient.getLastLocation().addOnSuccessListener(location -> onLocation(location, filter));
        } catch (SecurityException e) {
            view.onLocationPermissionDenied();
        }
    }

    private void onLocation(Location location, StateFilter filter) {
        DealFilterView view = getView();
        if (view == null || locationCancelled.get()) {
            return;
        }
        if (location == null) {
            view.showMessage(view.getString(R.string.deals_filter_locationunavailable));
            return;
        }
        SerializableLocation serializableLocation = new SerializableLocation();
        serializableLocation.setLocation(location);
        view.onLocationReceived(serializableLocation, filter);
    }

    private StateFilter storedFilter() {
        Object stored = MemoryStore.INSTANCE.get("my.com.selmezo.hotlink.DEAL_SELECTED_FILTER");
        if (stored instanceof TimestampedFilter && ((TimestampedFilter) stored).getFilter() != null) {
            return ((TimestampedFilter) stored).getFilter();
        }
        return filters.get(0);
    }
}
