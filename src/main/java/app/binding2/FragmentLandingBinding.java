/*
 * Binds the landing screen's start button and video-guide text to a DocumentViewModel and a
 * UiState. Setting either variable marks a bit and requests a rebind. executeBindings then rewires
 * both click listeners when the view model changes and sets the start button's visibility when the
 * state changes; a full rebind does both. No LiveData is observed, so values inside the state are
 * read only when one of those rebinds runs.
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
import android.widget.TextView;
import app.R;
import app.faceid.viewmodel.DocumentViewModel;
import app.viewmodel4.UiState;

/**
 * Binding of fragment_landing, the face-id start screen: the start button (fetches the session's
 * record and moves on) and the video-guide link. The start button shows once the session's
 * channel is known, so the screen is rebound (invalidateAll) after the record has loaded.
 */
public class FragmentLandingBinding extends ViewDataBinding {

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
    public final AppCompatButton startButton;
    @NonNull
    public final TextView videoGuideText;

    @Nullable
    protected DocumentViewModel viewModel;
    @Nullable
    protected UiState uiState;

    // Bit 0x1 marks a view model change, 0x2 a state change, 0x4 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three tagged views are mapped into bindings[0..2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.startButton = (AppCompatButton) bindings[1];
        this.videoGuideText = (TextView) bindings[2];
        this.rootLayout.setTag(null);
        this.startButton.setTag(null);
        this.videoGuideText.setTag(null);
        setRootTag(root);
        // The first pass starts with only the full-rebind bit, which both steps in executeBindings
        // include.
        invalidateAll();
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLandingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, component);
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
        // The variable id is never checked; the value's type picks the setter, and a null value
        // matches neither type, so false is returned.
        if (variable instanceof DocumentViewModel) {
            setViewModel((DocumentViewModel) variable);
            return true;
        }
        if (variable instanceof UiState) {
            setState((UiState) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DocumentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public UiState getState() {
        return uiState;
    }

    public void setState(@Nullable UiState state) {
        this.uiState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setter called during binding set fresh
            // bits for the next pass.
            mDirtyFlags = 0L;
        }
        final DocumentViewModel vm = this.viewModel;
        final UiState uiState = this.uiState;
        // 0x5 is the view model bit plus the full-rebind bit. Each lambda captures vm as it is
        // now, so a later setViewModel rebinds them; with a null view model both listeners are set
        // to null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.startButton.setOnClickListener(vm == null ? null : v -> vm.triggerFetch());
            this.videoGuideText.setOnClickListener(vm == null ? null : v -> vm.triggerUpload());
        }
        // 0x6 is the state bit plus the full-rebind bit; the channel value is read once here, not
        // observed.
        if ((dirtyFlags & 0x6L) != 0) {
            // The start button waits for the session's channel, which the record fetch sets.
            boolean ready = uiState != null && uiState.getChannel().getValue() != null;
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            this.startButton.setVisibility(ready ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
