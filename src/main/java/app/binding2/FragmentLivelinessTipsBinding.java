/*
 * Binds the liveness tips screen's ready button to a RecordVerifyViewModel and a UiState passed as
 * the presenter. Setters and the observed processing LiveData set bits in mDirtyFlags and request
 * a rebind. executeBindings clears those bits under the lock and rewires the click listener when
 * either variable changes. It sets the enabled state when the state or its processing flag
 * changes. The click reads the check id and document type from the state at click time and passes
 * them to verifyRecord.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.R;
import app.faceid.viewmodel.RecordVerifyViewModel;
import app.viewmodel4.UiState;

/**
 * Binding of fragment_liveliness_tips, the tips shown before the liveness check: its ready button
 * asks the back end to verify the session's record (and get the liveness puzzle), and is disabled
 * while that call runs.
 */
public class FragmentLivelinessTipsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton readyButton;

    @Nullable
    protected RecordVerifyViewModel viewModel;
    @Nullable
    protected UiState uiState;

    // Bit 0x1 marks a view model change, 0x2 a presenter (state) change, 0x4 a full rebind, 0x8 a
    // change of the state's processing flag
    private long mDirtyFlags = -1L;

    public FragmentLivelinessTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: the root layout at index 0 and the ready button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentLivelinessTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the processing LiveData in slot 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.readyButton = (AppCompatButton) bindings[1];
        this.rootLayout.setTag(null);
        this.readyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentLivelinessTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLivelinessTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLivelinessTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_liveliness_tips, root, attachToRoot, component);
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
        // The value's type, not variableId, picks the setter; a null value matches neither type
        // and returns false.
        if (variable instanceof RecordVerifyViewModel) {
            setViewModel((RecordVerifyViewModel) variable);
            return true;
        }
        if (variable instanceof UiState) {
            setPresenter((UiState) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RecordVerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public UiState getPresenter() {
        return uiState;
    }

    public void setPresenter(@Nullable UiState state) {
        this.uiState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so its change sets 0x8 and returns true to have the
        // binding rebound.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets bits set during binding start another pass.
            mDirtyFlags = 0L;
        }
        final RecordVerifyViewModel vm = this.viewModel;
        final UiState uiState = this.uiState;
        // 0x7 covers a new view model, a new state or a full rebind; the listener stays null until
        // both variables are set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.readyButton.setOnClickListener(vm == null || uiState == null ? null : v -> {
                // The values are read at click time, and a missing one is sent as an empty string;
                // for example, a null doc type gives verifyRecord(recordId, "").
                String recordId = uiState.getCheckId().getValue();
                String docType = uiState.getDocType().getValue();
                vm.verifyRecord(recordId != null ? recordId : "", docType != null ? docType : "");
            });
        }
        // 0xe is the state bit, the full-rebind bit and the processing-flag bit, so a view model
        // change alone leaves the enabled state unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<Boolean> processing = uiState != null ? uiState.getProcessing() : null;
            // Registering here moves the observer to the current state's processing LiveData, so
            // its later changes reach onFieldChange as slot 0.
            updateLiveDataRegistration(0, processing);
            // The button stays off while the verify call runs, so it is not sent twice.
            boolean busy = processing != null && Boolean.TRUE.equals(processing.getValue());
            // With no state or a null flag, busy is false and the button is enabled.
            this.readyButton.setEnabled(!busy);
        }
    }
}
