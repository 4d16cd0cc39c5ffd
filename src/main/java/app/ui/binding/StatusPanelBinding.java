/*
 * Binds a status panel and its three included layouts to a NetworkCheckerViewModel. Three LiveData
 * values drive the panel. The details-expanded flag picks the retry button icon and the
 * container's visibility, a loading count drives statusText and progressBar, and the search text
 * enables statusText. Three listeners forward clicks to the model. Observers, setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings applies only the
 * matching views, gives each include the model, and then runs the includes' pending bindings.
 * invalidateAll, setLifecycleOwner and hasPendingBindings are passed on to the includes, so parent
 * and children stay in step.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.R;
import app.binding.adapters.ViewBindingAdapters;
import app.location.NetworkCheckerViewModel;
import compat.ContextIcons;
public class StatusPanelBinding extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // Nine binding slots. Root slot 0 holds layout_check_network_status, whose binding lands
        // in slot 8. Container slot 3 holds layout_current_location and layout_add_location in
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[] {"layout_check_network_status"}
                , new int[] {8}
                , new int[] {R.layout.layout_check_network_status});
        sIncludes.setIncludes(3
                , new String[] {"layout_current_location", "layout_add_location"}
                , new int[] {6, 7}
                , new int[] {R.layout.layout_current_location, R.layout.layout_add_location});
        // No id-only views here: every captured view comes through its tag or an include.
        sViewIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckNetworkBinding checkNetworkInclude;
    @NonNull
    private final ImageButton retryButton;
    @NonNull
    private final ImageButton locationButton;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CurrentLocationBinding currentLocationInclude;
    @NonNull
    private final AddLocationBinding addLocationInclude;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ProgressBar progressBar;
    // variables
    @Nullable
    private StatusClickListener statusListener;
    @Nullable
    private RetryClickListener retryListener;
    @Nullable
    private LocationClickListener locationListener;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public StatusPanelBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }

    private StatusPanelBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 is the number of local observable slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Included bindings are linked to this one with setContainedBinding instead of having a
        // tag cleared, so their rebind requests go through this binding.
        this.checkNetworkInclude = (CheckNetworkBinding) bindings[8];
        setContainedBinding(this.checkNetworkInclude);
        this.retryButton = (ImageButton) bindings[1];
        this.retryButton.setTag(null);
        this.locationButton = (ImageButton) bindings[2];
        this.locationButton.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.currentLocationInclude = (CurrentLocationBinding) bindings[6];
        setContainedBinding(this.currentLocationInclude);
        this.addLocationInclude = (AddLocationBinding) bindings[7];
        setContainedBinding(this.addLocationInclude);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x10 and invalidates every include before the first pass.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is detailsExpanded, 1 is networkOutageLoading and 2 is searchText, matching the
        // bits 0x1, 0x2 and 0x4 set below; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onObservable0Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onObservable1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onObservable2Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onObservable0Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onObservable1Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (search text) sets 0x4; 0x8 is left to setViewModel and 0x10 to invalidateAll.
     */
    private boolean onObservable2Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only variable id 12 is handled; any other id returns false, and a value of another type
        // fails the cast.
        if (12 == variableId) {
            setViewModel((NetworkCheckerViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x8, which every mask in executeBindings includes, so a new or null model re-reads all
     * three LiveData, rebuilds the listeners and is passed to every include.
     */
    public void setViewModel(@Nullable final NetworkCheckerViewModel newValue) {
        this.mViewModel = newValue;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Boolean vmDetailsExpandedGetValue;
        boolean vmSearchTextNotEmpty;
        boolean notVmDetailsExpanded;
        int androidDataBindingViewDataBindingSafeUnboxVmNetworkOutageLoadingGetValue;
        StatusClickListener statusListener;
        Drawable androidxAppCompatResourcesGetDrawableRetryButtonContextVmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue;
        RetryClickListener retryListener;
        LocationClickListener locationListener;
        // Read-and-clear under one lock, so changes that arrive during the pass set new bits and
        // cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        app.location.NetworkCheckerViewModel viewModel = this.mViewModel;


        // Bit 0x1 is expanded, 0x2 loading, 0x4 search text, 0x8 model and 0x10 full refresh; 0x1F
        // covers them all. Each mask below is one LiveData bit plus 0x18, for example 0x1A =
        // loading 0x2 + model 0x8 + refresh 0x10.
        if ((dirtyFlags & 0x1FL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                final app.location.NetworkCheckerViewModel viewModelDetailsExpanded = viewModel;
                final androidx.lifecycle.LiveData vmDetailsExpandedLiveDataVmDetailsExpanded = (viewModelDetailsExpanded != null) ? viewModelDetailsExpanded.getDetailsExpanded() : null;
                updateLiveDataRegistration(0, vmDetailsExpandedLiveDataVmDetailsExpanded);
                vmDetailsExpandedGetValue = (vmDetailsExpandedLiveDataVmDetailsExpanded != null) ? (Boolean) vmDetailsExpandedLiveDataVmDetailsExpanded.getValue() : null;
                // safeUnbox turns a null Boolean into false, so an unset flag gives the ic_expand
                // icon and notVmDetailsExpanded true.
                boolean vmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue = ViewDataBinding.safeUnbox(vmDetailsExpandedGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue) {
                        dirtyFlags |= 64L;
                    }
                    else {
                        dirtyFlags |= 32L;
                    }
                }
                // The drawable is looked up from retryButton's context each time this block runs:
                // true gives ic_collapse, false gives ic_expand.
                if (vmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue) {
                    androidxAppCompatResourcesGetDrawableRetryButtonContextVmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue = ContextIcons.getDrawable(this.retryButton.getContext(), R.drawable.ic_collapse);
                } else {
                    androidxAppCompatResourcesGetDrawableRetryButtonContextVmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue = ContextIcons.getDrawable(this.retryButton.getContext(), R.drawable.ic_expand);
                }
                // This is the negation of the already unboxed flag. Example: a value of true hands
                // false to the container's visibility adapter.
                notVmDetailsExpanded = ViewDataBinding.safeUnbox(!vmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue);
            } else {
                notVmDetailsExpanded = false;
                androidxAppCompatResourcesGetDrawableRetryButtonContextVmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue = null;
            }
            // Same pattern as the other listener blocks: with 0x8 or 0x10 set and a model present,
            // the three cached listeners are pointed at it; otherwise all three are null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                final app.location.NetworkCheckerViewModel viewModelCreateStatusListenerAndSetAutoStatusClickListener = viewModel;
                if (this.statusListener == null) {
                    this.statusListener = new StatusClickListener();
                }
                statusListener = this.statusListener.withModel(viewModelCreateStatusListenerAndSetAutoStatusClickListener);
                if (this.retryListener == null) {
                    this.retryListener = new RetryClickListener();
                }
                retryListener = this.retryListener.withModel(viewModelCreateStatusListenerAndSetAutoStatusClickListener);
                if (this.locationListener == null) {
                    this.locationListener = new LocationClickListener();
                }
                locationListener = this.locationListener.withModel(viewModelCreateStatusListenerAndSetAutoStatusClickListener);
            }
            else {
                statusListener = null;
                retryListener = null;
                locationListener = null;
            }
            if ((dirtyFlags & 0x1AL) != 0) {
                final app.location.NetworkCheckerViewModel viewModelNetworkOutageLoading = viewModel;
                final androidx.lifecycle.LiveData vmNetworkOutageLoadingLiveDataVmNetworkOutageLoading = (viewModelNetworkOutageLoading != null) ? viewModelNetworkOutageLoading.getNetworkOutageLoading() : null;
                updateLiveDataRegistration(1, vmNetworkOutageLoadingLiveDataVmNetworkOutageLoading);
                final Integer vmNetworkOutageLoadingGetValue = (vmNetworkOutageLoadingLiveDataVmNetworkOutageLoading != null) ? (Integer) vmNetworkOutageLoadingLiveDataVmNetworkOutageLoading.getValue() : null;
                // A null Integer unboxes to 0, so an unset loading value feeds 0 to both
                // visibility adapters.
                androidDataBindingViewDataBindingSafeUnboxVmNetworkOutageLoadingGetValue = ViewDataBinding.safeUnbox(vmNetworkOutageLoadingGetValue);
            }
            else {
                androidDataBindingViewDataBindingSafeUnboxVmNetworkOutageLoadingGetValue = 0;
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                final app.location.NetworkCheckerViewModel viewModelSearchText = viewModel;
                final androidx.lifecycle.LiveData vmSearchTextLiveDataVmSearchText = (viewModelSearchText != null) ? viewModelSearchText.getSearchText() : null;
                updateLiveDataRegistration(2, vmSearchTextLiveDataVmSearchText);
                final String vmSearchTextGetValue = (vmSearchTextLiveDataVmSearchText != null) ? (String) vmSearchTextLiveDataVmSearchText.getValue() : null;
                // a missing text counts as not empty
                boolean vmSearchTextIsEmpty = false;
                // Example: an empty string gives isEmpty true, so vmSearchTextNotEmpty is false
                // and statusText is disabled; any non-empty text enables it.
                if (vmSearchTextGetValue != null) {
                    vmSearchTextIsEmpty = vmSearchTextGetValue.isEmpty();
                }
                vmSearchTextNotEmpty = !vmSearchTextIsEmpty;
            } else {
                vmSearchTextNotEmpty = false;
            }

        }
        else {
            notVmDetailsExpanded = false;
            vmSearchTextNotEmpty = false;
            androidDataBindingViewDataBindingSafeUnboxVmNetworkOutageLoadingGetValue = 0;
            androidxAppCompatResourcesGetDrawableRetryButtonContextVmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue = null;
            statusListener = null;
            retryListener = null;
            locationListener = null;
        }

        // Each include receives the same model. Clicks are wired as follows: retryButton to
        // StatusClickListener (onDismissDetailsClicked), locationButton to RetryClickListener
        // (onSettingsClicked), and statusText to LocationClickListener (onCheckNetworkClicked)
        // through setSafeClick.
        if ((dirtyFlags & 0x18L) != 0) {
            this.checkNetworkInclude.setViewModel(viewModel);
            this.retryButton.setOnClickListener(statusListener);
            this.locationButton.setOnClickListener(retryListener);
            this.currentLocationInclude.setViewModel(viewModel);
            this.addLocationInclude.setViewModel(viewModel);
            ViewBindingAdapters.setSafeClick(this.statusText, locationListener);
        }
        // The icon and the container visibility both come from the slot 0 value computed above.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.retryButton, androidxAppCompatResourcesGetDrawableRetryButtonContextVmDetailsExpandedSafeUnboxVmDetailsExpandedGetValue);
            ViewBindingAdapters.setVisibilityFromBool(this.container, notVmDetailsExpanded);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // statusText is touched by three blocks: its enabled state comes from the search text,
            // its visibility from the loading value, and its click from the model block.
            this.statusText.setEnabled(vmSearchTextNotEmpty);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            // One unboxed loading value drives both adapters, so statusText and progressBar are
            // always updated together from the same number.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.statusText, androidDataBindingViewDataBindingSafeUnboxVmNetworkOutageLoadingGetValue);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, androidDataBindingViewDataBindingSafeUnboxVmNetworkOutageLoadingGetValue);
        }

        // Runs on every pass regardless of flags, so includes that just got a model or were
        // invalidated bind now instead of on a later schedule.
        ViewDataBinding.executeBindingsOn(this.currentLocationInclude);
        ViewDataBinding.executeBindingsOn(this.addLocationInclude);
        ViewDataBinding.executeBindingsOn(this.checkNetworkInclude);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, invalidates each include, then requests one rebind for the panel.
            this.dirtyFlags = 0x10L;
        }
        this.currentLocationInclude.invalidateAll();
        this.addLocationInclude.invalidateAll();
        this.checkNetworkInclude.invalidateAll();
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner newOwner) {
        super.setLifecycleOwner(newOwner);
        this.currentLocationInclude.setLifecycleOwner(newOwner);
        this.addLocationInclude.setLifecycleOwner(newOwner);
        this.checkNetworkInclude.setLifecycleOwner(newOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any include still has bits set; the first one
        // found returns true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.currentLocationInclude.hasPendingBindings()) {
            return true;
        }
        if (this.addLocationInclude.hasPendingBindings()) {
            return true;
        }
        if (this.checkNetworkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Listener
    public static class StatusClickListener implements View.OnClickListener {

        private NetworkCheckerViewModel viewModel;

        /**
         * Stores the model and returns null when there is none, so no listener that would
         * dereference a null model gets bound.
         */
        public StatusClickListener withModel(final NetworkCheckerViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onDismissDetailsClicked.
            this.viewModel.onDismissDetailsClicked(view);
        }
    }
    public static class RetryClickListener implements View.OnClickListener {

        private NetworkCheckerViewModel viewModel;

        /**
         * Same pattern: the model is stored, and null comes back for a null model.
         */
        public RetryClickListener withModel(final NetworkCheckerViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onSettingsClicked.
            this.viewModel.onSettingsClicked(view);
        }
    }
    public static class LocationClickListener implements View.OnClickListener {

        private NetworkCheckerViewModel viewModel;

        /**
         * Same pattern: the model is stored, and null comes back for a null model.
         */
        public LocationClickListener withModel(final NetworkCheckerViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onCheckNetworkClicked.
            this.viewModel.onCheckNetworkClicked(view);
        }
    }
}
