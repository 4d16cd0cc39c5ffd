/*
 * Binds a DetailsViewModel to a layout made of a root LinearLayout, an add button, a RecyclerView,
 * an empty-state TextView and two included layouts. Three LiveData values from the view model are
 * observed under local field ids 0–2: the location count, the add-enabled flag and the location
 * list. Each change to one of them sets one bit in mDirtyFlags, and setViewModel and invalidateAll
 * set higher bits. executeBindings takes and clears those bits, reads only the values whose bits
 * are set and pushes them to the views through ViewBindingAdapters. It then runs the two included
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.details.DetailsViewModel;
import app.resources2.ResourceIdsPrimary;

public class ManageLocationBinding extends DetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares the two included layouts on the root, which is slot 0. Their bindings land in
        // slots 4 and 5 of the six-slot array, and the constructor casts those slots to
        // mShimmerLayout and mAddLocationItem.
        sIncludes.setIncludes(0, new String[]{"layout_manage_location_shimmer", "layout_add_location_item"}, new int[]{4, 5}, new int[]{ResourceIdsPrimary.layout_manage_location_shimmer, ResourceIdsPrimary.layout_add_location_item});
        // Null means mapBindings has no views to map by id alone for this layout.
        sViewsWithIds = null;
    }

    private final ContainerBinding4 mShimmerLayout;

    private final ImageTextBinding mAddLocationItem;

    private final LinearLayout mRootLayout;

    private final ImageButton mAddButton;

    private final RecyclerView mLocationList;

    private final TextView mEmptyView;

    /**
     * Created on the first rebind that has a non-null view model, then reused and rebound to
     * whichever view model is current.
     */
    private AddLocationClickListener mAddLocationClickListener;

    /**
     * Pending-update bits: 0x1 is the location count, 0x2 the add-enabled flag, 0x4 the location
     * list, 0x8 the view model and 0x10 a full refresh. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ManageLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ManageLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids the base class tracks for LiveData observers,
        // matching ids 0–2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mShimmerLayout = (ContainerBinding4) bindings[4];
        setContainedBinding(this.mShimmerLayout);
        this.mAddLocationItem = (ImageTextBinding) bindings[5];
        setContainedBinding(this.mAddLocationItem);
        this.mAddButton = (ImageButton) bindings[1];
        this.mAddButton.setTag(null);
        this.mLocationList = (RecyclerView) bindings[2];
        this.mLocationList.setTag(null);
        this.mEmptyView = (TextView) bindings[3];
        this.mEmptyView.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because invalidateAll touches both
        // included bindings and schedules the first full bind.
        invalidateAll();
    }

    private boolean onChangeLiveData(@NonNull LiveData localMutableLiveData, int fieldId) {
        // fieldId 0 is what the library reports for a LiveData value change. Any other id returns
        // false, so no rebind is scheduled; the two handlers below follow the same rule for bits
        // 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData2(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData3(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observer registered under localFieldId to its handler. Id 0 is
        // the location count, 1 the add-enabled flag and 2 the list, as registered by
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeLiveData2((LiveData) object, fieldId);
            case 2:
                return onChangeLiveData3((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both included bindings, so their own LiveData observers follow the
        // same lifecycle as this binding's.
        this.mShimmerLayout.setLifecycleOwner(lifecycleOwner);
        this.mAddLocationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every update mask of executeBindings, so the next pass rereads all
            // three LiveData values and rebinds the click listener.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the flags and clear them under the lock. A change that arrives during this pass
        // then sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailsViewModel viewModel = this.viewModel;
        int countInt = 0;

        AddLocationClickListener viewModelOnAddLocationClickViewAndroidViewViewAnd = null;
        int listSize = 0;
        List listValue = null;
        boolean booleanValue = false;
        MutableLiveData liveData = null;
        MutableLiveData liveData2 = null;
        MutableLiveData liveData3 = null;
        boolean isLocationAvailable = false;

        if ((dirtyFlags & 0x1fL) != 0L) {

            // Mask 0x19 is set by the count, the view model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0L) {

                if (viewModel != null) {
                    liveData = viewModel.getLocationCount();
                }

                // Points slot 0 at the current LiveData, so its changes come back through
                // onFieldChange with id 0. With a null view model this passes null and nothing is
                // observed in that slot.
                updateLiveDataRegistration(0, liveData);

                Integer countValue = liveData != null ? (Integer) liveData.getValue() : null;
                // A null or unset count unboxes to 0.
                countInt = ViewDataBinding.safeUnbox(countValue);
            }

            if ((dirtyFlags & 0x1aL) != 0L) {

                if (viewModel != null) {
                    liveData2 = viewModel.getAddEnabled();
                }

                updateLiveDataRegistration(1, liveData2);

                Boolean isLocationAvailableValue = liveData2 != null ? (Boolean) liveData2.getValue() : null;
                isLocationAvailable = ViewDataBinding.safeUnbox(isLocationAvailableValue);
            }

            // The listener depends on nothing observed, so only the view-model and full-refresh
            // bits rebind it.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (viewModel != null) {

                    AddLocationClickListener viewModelOnAddLocationClickViewAndroid =
                            this.mAddLocationClickListener;

                    if (viewModelOnAddLocationClickViewAndroid == null) {
                        viewModelOnAddLocationClickViewAndroid = new AddLocationClickListener();
                        this.mAddLocationClickListener = viewModelOnAddLocationClickViewAndroid;
                    }
                    // When viewModel is null this block is skipped and the local stays null, so
                    // the add button's click listener is cleared below.
                    viewModelOnAddLocationClickViewAndroidViewViewAnd =
                            viewModelOnAddLocationClickViewAndroid.bindTo(viewModel);
                }

            }

            if ((dirtyFlags & 0x1cL) != 0L) {

                if (viewModel != null) {
                    liveData3 = viewModel.getLocations();
                }

                updateLiveDataRegistration(2, liveData3);

                // A null list counts as size 0. The empty view's flag is true only when the list
                // holds exactly two items; sizes 0, 1 and 3 all give false.
                listValue = liveData3 != null ? (List) liveData3.getValue() : null;
                if (listValue != null) {
                    listSize = listValue.size();
                }
                booleanValue = (listSize == 2);
            }

        }
        if ((dirtyFlags & 0x19L) != 0L) {

            // The same count goes to both adapters. For example, 3 is passed as a positive value
            // for both the shimmer root and the list, and 0 as a non-positive value for both.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mShimmerLayout.getRoot(), countInt);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.mLocationList, countInt);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            // The included item gets the same view model here and applies it when
            // executeBindingsOn runs at the end of this pass.
            this.mAddLocationItem.setViewModel(viewModel);
            this.mAddButton.setOnClickListener(viewModelOnAddLocationClickViewAndroidViewViewAnd);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {

            ViewBindingAdapters.setVisibilityFromBool(this.mAddLocationItem.getRoot(), isLocationAvailable);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {

            // The adapter receives the raw list, null included, together with the view model.
            ViewBindingAdapters.setManageLocationAdapter(this.mLocationList, listValue, viewModel);
            ViewBindingAdapters.setVisibilityFromBool(this.mEmptyView, booleanValue);
        }

        // Included bindings run after this one, so they see the view model just handed to
        // mAddLocationItem.
        executeBindingsOn(this.mShimmerLayout);
        executeBindingsOn(this.mAddLocationItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Counts as pending if this binding or either included binding has unapplied changes.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mShimmerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mAddLocationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone is enough because every mask in executeBindings
            // contains it.
            this.mDirtyFlags = 0x10L;
        }
        this.mShimmerLayout.invalidateAll();
        this.mAddLocationItem.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to the view model's onAddLocationClick. One instance is cached per binding
     * and rebound to each new view model.
     */
    public static class AddLocationClickListener implements View.OnClickListener {
        private DetailsViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onAddLocationClick(view);
        }

        public AddLocationClickListener bindTo(DetailsViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener.
            return (value == null) ? null : this;
        }
    }

}
