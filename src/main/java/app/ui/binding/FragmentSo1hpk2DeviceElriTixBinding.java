/*
 * Keeps an offer-acceptance screen in step with its view model. The constructor maps the five
 * tagged views and schedules a first bind. setVariable and onFieldChange set dirty bits under the
 * object lock and request a rebind. executeBindings then clears the bits and applies only the
 * groups they select. Loading state and click listeners are refreshed separately, so a change in
 * the loading count never rewires the buttons.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import so1offeracceptance.CynoRaAcceptanceViewModel;

/**
 * Binding of fragment_so1hpk2_device_offer_acceptance to its CynoRaAcceptanceViewModel (variable 12): back,
 * edit delivery address and accept buttons, and the loading bar while the acceptance is in flight (LiveData
 * slot 0, bit 0x1; view model 0x2, full refresh 0x4).
 */
public class FragmentSo1hpk2DeviceElriTixBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageButton backButton;
    public final Button editAddressButton;
    public final Button acceptButton;
    public final ProgressBar loadingBar;
    private CynoRaAcceptanceViewModel viewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSo1hpk2DeviceElriTixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root at index 0, then the four tagged views at indexes
        // 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSo1hpk2DeviceElriTixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single LiveData observation slot, used for the loading count.
        super(bindingComponent, root, 1);
        this.backButton = (ImageButton) bindings[1];
        this.editAddressButton = (Button) bindings[2];
        this.acceptButton = (Button) bindings[3];
        this.loadingBar = (ProgressBar) bindings[4];
        // Every mapped view, the root included, has its binding tag cleared; setRootTag then marks
        // the root as owned by this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Schedules the first bind, so the views fill in even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            this.viewModel = (CynoRaAcceptanceViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Tells listeners of variable 12 that it changed; requestRebind then schedules
            // executeBindings on the next frame.
            notifyPropertyChanged(12);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, and field id 0 is a change of its value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive while views
            // are being written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CynoRaAcceptanceViewModel viewModel = this.viewModel;
        // Mask 0x7 covers a loading change, a new view model and a full refresh. For example, a
        // loading value of 2 gives inFlight 2 and disables accept; a null value or a missing model
        // unboxes to 0 and enables it.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Integer> loading = viewModel != null ? viewModel.getLoading() : null;
            // Re-registering slot 0 moves the observer onto the current model's LiveData, or drops
            // it when the model is null.
            updateLiveDataRegistration(0, loading);
            int inFlight = safeUnbox(loading != null ? loading.getValue() : null);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(loadingBar, inFlight);
            acceptButton.setEnabled(inFlight <= 0);
        }
        // Mask 0x6 leaves out the loading bit, so listeners are only rebuilt for a new view model
        // or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            // Each method reference captures the model held at bind time; with no model, all three
            // buttons lose their listeners.
            backButton.setOnClickListener(viewModel == null ? null : viewModel::onBackClicked);
            editAddressButton.setOnClickListener(viewModel == null ? null : viewModel::onEditAddressClicked);
            acceptButton.setOnClickListener(viewModel == null ? null : viewModel::onAcceptClicked);
        }
    }
}
