/*
 * Binds a NetworkCheckerViewModel to a saved-locations screen: a LinearLayout root holding an
 * included shimmer layout, a header text and a RecyclerView. Three LiveData values drive it. The
 * saved-location list fills the RecyclerView and sets its visibility, an integer
 * favourite-location loading state switches between shimmer and content, and a boolean empty state
 * shows the header. dirtyFlags records which sources changed so executeBindings re-reads only
 * those, while setViewModel and invalidateAll mark everything. The included shimmer binding is
 * kept in step for the lifecycle owner, invalidation, pending checks and execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.location.NetworkCheckerViewModel;
import app.resources2.ResourceIdsPrimary;

import java.util.List;

public class SavedLocationsBinding extends AddLocationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final ShimmerBindingBase savedLocationShimmer;
    private final TextView headerText;
    private final RecyclerView recyclerView;
    /**
     * Created on first use and reused across rebinds; a() only swaps the model it calls.
     */
    private ClickListener clickListener;

    /**
     * Bits: 0x1 saved-location list (slot 0), 0x2 favourite loading state (slot 1), 0x4 empty
     * state (slot 2), 0x8 new view model and 0x10 full invalidation. The initial -1 is overwritten
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view at binding index 0 includes layout_saved_location_shimmer, with
        // that include's binding stored at index 3 of the mapped array.
        includedLayouts.setIncludes(0, new String[] {"layout_saved_location_shimmer"}, new int[] {3}, new int[] {ResourceIdsPrimary.layout_saved_location_shimmer});
        viewsWithIds = null;
    }

    public SavedLocationsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, header 1, RecyclerView 2 and the included shimmer binding 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private SavedLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per observed LiveData.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.savedLocationShimmer = (ShimmerBindingBase) bindings[3];
        // Registers the shimmer as a child binding so it is managed together with this one.
        setContainedBinding(this.savedLocationShimmer);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        // Slot 0 is registered with getSavedLocations(), slot 1 with getFavouriteLocationLoading()
        // and slot 2 with getEmptyState(). Each case maps its slot to one dirty bit.
        switch(localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData) object, branchId);
            case 1 :
                return onFavouriteLoadingChanged((androidx.lifecycle.MutableLiveData) object, branchId);
            case 2 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData) object, branchId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included shimmer binding observes its LiveData under the same lifecycle
        // owner.
        this.savedLocationShimmer.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onFavouriteLoadingChanged(androidx.lifecycle.MutableLiveData viewModelIsLoading, int fieldId) {
        // Only field id 0 marks the bit, and returning true asks the framework to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData viewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List viewModelDataList = null;
        boolean viewModelIsEmptyValue = false;
        androidx.lifecycle.LiveData viewModelMutableLiveServiceAreaLocations = null;
        androidx.lifecycle.LiveData viewModelIsFavouriteLoading = null;
        androidx.lifecycle.LiveData viewModelIsEmpty = null;
        boolean viewModelDataListIsNotEmpty = false;
        int viewModelFavouriteLoadingState = 0;
        ClickListener viewModelOnClick = null;
        NetworkCheckerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is the list bit 0x1 plus 0x8 and 0x10, so a new model or a full
            // invalidation also refreshes the list.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelMutableLiveServiceAreaLocations = viewModel.getSavedLocations();
                }
                updateLiveDataRegistration(0, viewModelMutableLiveServiceAreaLocations);


                if (viewModelMutableLiveServiceAreaLocations != null) {
                    viewModelDataList = (List) viewModelMutableLiveServiceAreaLocations.getValue();
                }


                // Example: a two-item list gives true and an empty list gives false. A null list
                // also gives true, because the null case falls back to false before the negation.
                viewModelDataListIsNotEmpty = !(((viewModelDataList) != null) ? (viewModelDataList.isEmpty()) : (false));
            }
            // Mask 0x1a is 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIsFavouriteLoading = viewModel.getFavouriteLocationLoading();
                }
                updateLiveDataRegistration(1, viewModelIsFavouriteLoading);


                // safeUnbox turns a missing value or a null LiveData into 0.
                viewModelFavouriteLoadingState = safeUnbox(viewModelIsFavouriteLoading != null ? (Integer) viewModelIsFavouriteLoading.getValue() : null);
            }
            // With a null model viewModelOnClick stays null, and that null is set as the header's
            // click listener below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                // a() returns the shared listener, now pointed at this model.
                viewModelOnClick = clickListener.a(viewModel);
            }
            // Mask 0x1c is 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(2, viewModelIsEmpty);


                // safeUnbox gives false when the empty state is missing.
                viewModelIsEmptyValue = safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // One integer drives the shimmer and both content views; ViewBindingAdapters decides
            // how each view maps it to visibility.
            ViewBindingAdapters.setShimmerVisibility(this.savedLocationShimmer.getRoot(), viewModelFavouriteLoadingState);
            ViewBindingAdapters.setContentVisibility(this.headerText, viewModelFavouriteLoadingState);
            ViewBindingAdapters.setContentVisibility(this.recyclerView, viewModelFavouriteLoadingState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerText.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs after setContentVisibility in the same pass, so when both masks are dirty this
            // call is the last to act on the header.
            ViewBindingAdapters.setVisible(this.headerText, viewModelIsEmptyValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setVisible(this.recyclerView, viewModelDataListIsNotEmpty);
            // Hands the adapter the model along with the list, either of which may be null.
            ViewBindingAdapters.setSavedLocations(this.recyclerView, viewModelDataList, viewModel);
        }
        // Runs the shimmer binding's pending work after this binding's own views.
        executeBindingsOn(this.savedLocationShimmer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers waiting for a settled state
        // also wait for the shimmer.
        if (this.savedLocationShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((NetworkCheckerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NetworkCheckerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a new model refreshes all views.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 and also invalidates the shimmer binding, so both rebind fully.
            this.dirtyFlags = 0x10L;
        }
        savedLocationShimmer.invalidateAll();
        requestRebind();
    }

    public static class ClickListener implements View.OnClickListener{
        private NetworkCheckerViewModel value;
        /**
         * Points the shared listener at the given model and returns it. For a null model it
         * returns null, so the view ends up with no click listener.
         */
        public ClickListener a(NetworkCheckerViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached once attached, and a() allows attachment only for a non-null model.
            this.value.onAddLocationClicked(arg0);
        }
    }
}
