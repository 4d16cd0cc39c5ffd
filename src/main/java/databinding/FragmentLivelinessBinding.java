/*
 * Binds fragment_liveliness to two sources: a LivelinessViewModel supplies the prompt, button
 * icon, position picture, next-step hint and step state as LiveData, and a shared UiState supplies
 * the processing flag. Setters and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and reruns only the
 * blocks whose mask matches. Each block reads the current LiveData, registers it under its local
 * id so later changes come back through onFieldChange, and writes the view.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.R;
import app.viewmodel4.UiState;
import com.albelio.maxis.faceid.models.LivelinessState;
import viewmodel.LivelinessViewModel;

/**
 * Binding of fragment_liveliness, the puzzle liveliness screen: the camera preview, the prompt of
 * the current step, the picture of the head position it asks for, the scan button (enabled only
 * before the sequence starts) and the hint for the next step; a progress bar shows while the
 * flow's shared state is processing.
 */
public class FragmentLivelinessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The preview has no binding expression and is found by its id, at index 6
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewFinder, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final ImageView positionImage;
    @NonNull
    public final TextView capturedText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final PreviewView viewFinder;

    @Nullable
    protected LivelinessViewModel viewModel;
    @Nullable
    protected UiState sharedViewModel;

    // Bits 0x1-0x20 mark a change of the LiveData registered under ids 0-5 (prompt, button icon,
    // position picture, next-step hint, state, processing), 0x40 a new view model, 0x80 a new
    // shared state, 0x100 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentLivelinessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six bound views carry binding tags mapped to indexes 0 to 5, and the
        // preview, found by its id, fills index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLivelinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields reserve the LiveData ids 0 to 5 that executeBindings registers and
        // onFieldChange turns into dirty bits.
        super(bindingComponent, root, 6);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.promptText = (TextView) bindings[1];
        this.actionButton = (ImageView) bindings[2];
        this.positionImage = (ImageView) bindings[3];
        this.capturedText = (TextView) bindings[4];
        this.loadingBar = (ProgressBar) bindings[5];
        this.viewFinder = (PreviewView) bindings[6];
        // mapBindings has already read the binding tags, so clearing them frees each view's tag.
        this.rootLayout.setTag(null);
        this.promptText.setTag(null);
        this.actionButton.setTag(null);
        this.positionImage.setTag(null);
        this.capturedText.setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        // Replaces the all-set initial flags with the full-rebind bit, so the first pass runs
        // every block.
        invalidateAll();
    }

    @NonNull
    public static FragmentLivelinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLivelinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLivelinessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_liveliness, root, attachToRoot, component);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is in every mask in executeBindings, so the pending
            // bits it drops are covered anyway.
            mDirtyFlags = 0x100L;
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
        // Dispatch goes by the value's type, not by variableId, so a null matches neither branch
        // and returns false; clear a variable through its own setter instead.
        if (variable instanceof LivelinessViewModel) {
            setViewModel((LivelinessViewModel) variable);
            return true;
        }
        if (variable instanceof UiState) {
            setSharedViewModel((UiState) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LivelinessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in each view model mask (0x140 to 0x150), so every view model block reruns,
            // but the processing block does not.
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Nullable
    public LivelinessViewModel getViewModel() {
        return viewModel;
    }

    public void setSharedViewModel(@Nullable UiState sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            // 0x80 appears only in the 0x1a0 mask, so a new shared state redraws the progress bar
            // alone.
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Nullable
    public UiState getSharedViewModel() {
        return sharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 map one to one onto bits: a change of the next-step hint LiveData, id 3, sets
        // 1 << 3 = 0x8, which only the 0x148 mask catches. Returning true makes the base class
        // schedule a rebind.
        if (localFieldId >= 0 && localFieldId < 6) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The local copies keep one view model and one shared state for the whole pass, even if a
        // setter runs meanwhile; the click lambda captures this copy.
        final LivelinessViewModel vm = this.viewModel;
        final UiState shared = this.sharedViewModel;
        if ((dirtyFlags & 0x140L) != 0) {
            // With a null view model the button gets no listener, so taps do nothing.
            this.actionButton.setOnClickListener(vm == null ? null : v -> vm.onScanClick());
        }
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData<String> prompt = vm != null ? vm.getPromptMessage() : null;
            // Registering replaces whatever id 0 watched before, so a swapped view model stops
            // feeding the old prompt; a null stops the watching.
            updateLiveDataRegistration(0, prompt);
            // Shows the value as of now; a LiveData with no value yet, or no view model, clears
            // the text.
            this.promptText.setText(prompt != null ? prompt.getValue() : null);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            LiveData<Drawable> icon = vm != null ? vm.getActionButtonIcon() : null;
            updateLiveDataRegistration(1, icon);
            this.actionButton.setImageDrawable(icon != null ? icon.getValue() : null);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            LiveData<Drawable> position = vm != null ? vm.getActionButtonText() : null;
            updateLiveDataRegistration(2, position);
            this.positionImage.setImageDrawable(position != null ? position.getValue() : null);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            LiveData<String> captured = vm != null ? vm.getCapturedImageMessage() : null;
            updateLiveDataRegistration(3, captured);
            this.capturedText.setText(captured != null ? captured.getValue() : null);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            LiveData<LivelinessState> state = vm != null ? vm.getCurrentState() : null;
            // This block sets only enablement and visibility; the hint's text still comes from the
            // 0x148 block, so a state change leaves that text as it was.
            updateLiveDataRegistration(4, state);
            // The scan button only starts the sequence, so it is enabled in the Started state alone
            LivelinessState current = state != null ? state.getValue() : null;
            // A null state is never Started, so the button stays disabled until the view model
            // reports that state.
            this.actionButton.setEnabled(current == LivelinessState.Started);
            // The next-step hint is shown only while a capture is on screen
            this.capturedText.setVisibility(current == LivelinessState.FaceCaptured
                    || current == LivelinessState.LastFaceCaptured ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            LiveData<Boolean> processing = shared != null ? shared.getProcessing() : null;
            updateLiveDataRegistration(5, processing);
            // Boolean.TRUE.equals treats a null value as false, so the bar stays hidden until
            // processing is explicitly true.
            boolean busy = processing != null && Boolean.TRUE.equals(processing.getValue());
            this.loadingBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
    }
}
