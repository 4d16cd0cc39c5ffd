/*
 * Drives the loading toolbar's visibility from a UiState, so the toolbar container and progress
 * bar are visible while the view model's processing LiveData holds true and gone otherwise.
 * setViewModel, invalidateAll and the LiveData observer (through onFieldChange) each set a bit in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * all bits together, re-registers the observer on the current LiveData and applies the visibility.
 * Bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.BR;
import app.viewmodel4.UiState;
import app.ViewIds;
public class LoadingToolbarImpl extends LoadingToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;


    public LoadingToolbarImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views: the root at index 0, the progress bar and container at 1 and 2 through
        // layout tags, and the toolbar at 3 through the id in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingToolbarImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (ProgressBar) bindings[1]
            , (Toolbar) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarContainer.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with bit 4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(MutableLiveData Enabled, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 1; any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((UiState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(UiState Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UiState vm = this.viewModel;
        // Mask 7 covers all three dirty bits; e.g. a LiveData change leaves dirtyFlags at 1, and 1
        // & 7 = 1, so the value is read again.
        long j = dirtyFlags & 7;
        int visibility = 0;
        if (j != 0) {
            LiveData Enabled;
            if (vm != null) {
                Enabled = vm.getProcessing();
            } else {
                Enabled = null;
            }
            // Moves observation slot 0 to the current LiveData, or clears it when there is none,
            // so only the present view model's flag is followed.
            updateLiveDataRegistration(0, Enabled);
            Boolean tmpEnabled = null;
            if (Enabled != null) {
                tmpEnabled = (Boolean) Enabled.getValue();
            }

            if (j != 0) {
                if (safeUnbox(tmpEnabled)) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Container and progress bar are shown only while the flag is set.
            if (!safeUnbox(tmpEnabled)) {
                visibility = 8;
            }

        }
        if ((dirtyFlags & 7) != 0) {
            this.toolbarContainer.setVisibility(visibility);
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 3);
    }

}
