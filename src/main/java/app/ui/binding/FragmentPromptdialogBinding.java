/*
 * Turns a PromptDialogViewModel into the prompt's two text views and two buttons. setViewModel, or
 * a change in one of the four observed LiveData strings, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads only the LiveData whose masks
 * match, and re-registers each one as an observed slot. It then writes the texts, the button
 * visibility and the click listeners. The two nested listener classes are created once and reused,
 * and each forwards a click to the view model last given to its setValue. Until a view model is
 * set, every text is bound to null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.promptdialog.PromptDialogViewModel;

/**
 * Binding of fragment_promptdialog: the prompt's title, message and its negative and positive
 * buttons, from the PromptDialogViewModel. Dirty bits: 0x1 title, 0x2 message, 0x4 negative text,
 * 0x8 positive text, 0x10 view model, 0x20 invalidateAll.
 */
public class FragmentPromptdialogBinding extends ListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @Nullable
    private PromptDialogViewModel mViewModel;
    private OnCancelClickedListener mViewModelOnCancelClicked;
    private OnConfirmClickedListener mViewModelOnConfirmClicked;
    private long mDirtyFlags = -1L;

    public FragmentPromptdialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the inflated tree: index 0 is the root, 1 and 2 are
        // the title and message texts, 3 is the negative button and 4 is the positive button,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPromptdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData fields: 0 title, 1 message, 2 negative text, 3 positive text.
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first
        // executeBindings finds all four views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 0x20 alone matches every mask in
            // executeBindings (0x31, 0x32, 0x34, 0x38, 0x30); bits that were already set add
            // nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because the layout includes no nested bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the only id accepted, and any other id returns false with nothing
        // changed; a value of another type under id 12 fails the cast with ClassCastException.
        if (12 == variableId) {
            setViewModel((PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x10 is set, so the scheduled pass reads the new model; 0x10
     * is in every mask, so all four texts and both listeners are recomputed.
     */
    public void setViewModel(@Nullable PromptDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(12) tells registered property listeners that variable 12 changed,
        // and requestRebind then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8, which are the slots
                // executeBindings registers for the title, message, negative text and positive
                // text.
                return onTextChanged(0x1L, fieldId);
            case 1 :
                return onTextChanged(0x2L, fieldId);
            case 2 :
                return onTextChanged(0x4L, fieldId);
            case 3 :
                return onTextChanged(0x8L, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(long flag, int fieldId) {
        // fieldId 0 means the observed value changed as a whole, which is what a LiveData slot
        // reports; any other id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are being written sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromptDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<String> viewModelTitleState = null;
        androidx.lifecycle.LiveData<String> viewModelMessageState = null;
        androidx.lifecycle.LiveData<String> viewModelNegativeState = null;
        androidx.lifecycle.LiveData<String> viewModelPositiveState = null;
        String viewModelTitleStateValue = null;
        String viewModelMessageStateValue = null;
        String viewModelNegativeStateValue = null;
        String viewModelPositiveStateValue = null;
        OnCancelClickedListener viewModelOnCancelClicked = null;
        OnConfirmClickedListener viewModelOnConfirmClicked = null;

        // 0x3f is the union of every bit. With none set, nothing is read, and because the view
        // writes below use the same guards, a zero snapshot writes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each text is re-read when its own bit, the view model bit 0x10 or the full-rebind
            // bit 0x20 is set. For example, a message change leaves only 0x2, and 0x2 & 0x31 is 0,
            // so the title is not touched.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTitleState = viewModel.getTitleState();
                }
                // Slot 0 is registered even when the LiveData is null, which replaces whatever the
                // slot observed before, so an old view model's title stops driving this view.
                updateLiveDataRegistration(0, viewModelTitleState);
                viewModelTitleStateValue = (viewModelTitleState != null) ? viewModelTitleState.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelMessageState = viewModel.getMessageState();
                }
                updateLiveDataRegistration(1, viewModelMessageState);
                viewModelMessageStateValue = (viewModelMessageState != null) ? viewModelMessageState.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelNegativeState = viewModel.getNegativeState();
                }
                updateLiveDataRegistration(2, viewModelNegativeState);
                viewModelNegativeStateValue = (viewModelNegativeState != null) ? viewModelNegativeState.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPositiveState = viewModel.getPositiveState();
                }
                updateLiveDataRegistration(3, viewModelPositiveState);
                viewModelPositiveStateValue = (viewModelPositiveState != null) ? viewModelPositiveState.getValue() : null;
            }
            // The listeners change only with the view model or a full rebind (0x30); text bits on
            // their own leave them as they are.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // One instance per button is kept and re-pointed at the current view model, so
                    // swapping models does not allocate new listeners.
                    if (mViewModelOnCancelClicked == null) {
                        mViewModelOnCancelClicked = new OnCancelClickedListener();
                    }
                    viewModelOnCancelClicked = mViewModelOnCancelClicked.setValue(viewModel);
                    if (mViewModelOnConfirmClicked == null) {
                        mViewModelOnConfirmClicked = new OnConfirmClickedListener();
                    }
                    viewModelOnConfirmClicked = mViewModelOnConfirmClicked.setValue(viewModel);
                }
            }
        }
        // The writes use the same masks as the reads above, so each view is written only when its
        // value was recomputed; with no view model, each text is set to null.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, viewModelTitleStateValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, viewModelMessageStateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(mboundView3, viewModelNegativeStateValue);
            // A prompt with one answer (e.g. "Upgrade complete") passes "" for the other: no button for it.
            ViewBindingAdapters.setVisibilityIfNotEmptyString(mboundView3, viewModelNegativeStateValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(mboundView4, viewModelPositiveStateValue);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(mboundView4, viewModelPositiveStateValue);
        }
        // Cancel goes to the negative button (view 3) and confirm to the positive one (view 4);
        // with no view model, both get a null listener.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setOnClick(mboundView3, viewModelOnCancelClicked);
            ViewBindingAdapters.setOnClick(mboundView4, viewModelOnConfirmClicked);
        }
    }

    /** The negative button: viewModel::onCancelClicked. */
    public static class OnCancelClickedListener implements View.OnClickListener {
        private PromptDialogViewModel value;

        public OnCancelClickedListener setValue(PromptDialogViewModel value) {
            this.value = value;
            // Returns itself only for a non-null model; a null model yields null, so setOnClick is
            // handed no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reads value at click time, so the click goes to whichever model the last setValue
            // stored.
            this.value.onCancelClicked(arg0);
        }
    }

    /** The positive button: viewModel::onConfirmClicked. */
    public static class OnConfirmClickedListener implements View.OnClickListener {
        private PromptDialogViewModel value;

        public OnConfirmClickedListener setValue(PromptDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClicked(arg0);
        }
    }
}
