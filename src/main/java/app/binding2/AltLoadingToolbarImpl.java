/*
 * Binds the alt loading toolbar layout to a UiState by observing the view model's processing
 * LiveData and showing or hiding the toolbar container and progress bar to match. Changes arrive
 * through setViewModel, invalidateAll or a LiveData callback routed through onFieldChange. Each
 * one sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears all bits at once, re-registers the LiveData observer and applies the
 * visibility. The bits are 1 for a LiveData change, 2 for a new view model and 4 for a full
 * invalidation.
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
public class AltLoadingToolbarImpl extends AltLoadingToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by synchronized(this); zero means nothing is left to bind.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;


    public AltLoadingToolbarImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: index 0 is the root, 1 and 2 are found by their layout
        // tags, and 3 by the toolbar id registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AltLoadingToolbarImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Replaces the -1 set above with the full-invalidation bit 4 and schedules the first bind.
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
        // Any of the three dirty bits makes the LiveData be read again; e.g. after setViewModel,
        // dirtyFlags is 2 and 2 & 7 = 2.
        long j = dirtyFlags & 7;
        int visibility = 0;
        if (j != 0) {
            LiveData Enabled;
            if (vm != null) {
                Enabled = vm.getProcessing();
            } else {
                Enabled = null;
            }
            // Points observation slot 0 at the current LiveData, dropping any earlier one, so a
            // replaced view model no longer drives these views.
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
                // safeUnbox treats a null value, a missing LiveData or a missing view model as
                // false, so visibility becomes GONE (8) in each of those cases.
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
