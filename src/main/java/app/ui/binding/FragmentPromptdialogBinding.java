package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.promptdialog.PromptDialogViewModel;

/**
 * Binding of fragment_promptdialog: the prompt's title and message, and its two buttons: the one
 * with the positive text confirms (onDialogPositive), the one with the negative text cancels.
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
    private final TextView titleText;
    private final TextView messageText;
    private final Button confirmButton;
    private final Button cancelButton;
    private PromptDialogViewModel promptViewModel;
    // 0x1 title, 0x2 message, 0x4 negative text, 0x8 positive text (the four LiveData), 0x10 the
    // view model, 0x20 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentPromptdialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPromptdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        messageText = (TextView) bindings[2];
        messageText.setTag(null);
        confirmButton = (Button) bindings[3];
        confirmButton.setTag(null);
        cancelButton = (Button) bindings[4];
        cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Variable id 12 is the view model. Other ids return false.
        if (12 == variableId) {
            setViewModel((PromptDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PromptDialogViewModel viewModel) {
        this.promptViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PromptDialogViewModel viewModel = promptViewModel;
        if ((dirtyFlags & 0x31L) != 0) {
            bindText(titleText, 0, viewModel != null ? viewModel.getTitleState() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            bindText(messageText, 1, viewModel != null ? viewModel.getMessageState() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            bindText(cancelButton, 2, viewModel != null ? viewModel.getNegativeState() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            bindText(confirmButton, 3, viewModel != null ? viewModel.getPositiveState() : null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            confirmButton.setOnClickListener(viewModel == null ? null : viewModel::onConfirmClicked);
            cancelButton.setOnClickListener(viewModel == null ? null : viewModel::onCancelClicked);
        }
    }

    // Observes the text under its local field id and shows its value.
    private void bindText(TextView view, int localFieldId, @Nullable LiveData<String> text) {
        updateLiveDataRegistration(localFieldId, text);
        view.setText(text != null ? text.getValue() : null);
    }
}
