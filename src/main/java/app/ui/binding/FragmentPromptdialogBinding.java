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
 * Binding of fragment_promptdialog: the prompt's title and message, and its negative and positive
 * buttons, which call the view model's onCancelClicked and onConfirmClicked.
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
    private final TextView mTitleView;
    @NonNull
    private final TextView mMessageView;
    @NonNull
    private final Button mNegativeButton;
    @NonNull
    private final Button mPositiveButton;
    @Nullable
    private PromptDialogViewModel mViewModel;
    // Bits 0-3: title, message, negative and positive texts changed; 0x10 a new view model; 0x20
    // marks a full rebind
    private long mDirtyFlags = -1L;

    public FragmentPromptdialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPromptdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mMessageView = (TextView) bindings[2];
        this.mMessageView.setTag(null);
        this.mNegativeButton = (Button) bindings[3];
        this.mNegativeButton.setTag(null);
        this.mPositiveButton = (Button) bindings[4];
        this.mPositiveButton.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 is the view model variable.
        if (12 == variableId) {
            setViewModel((PromptDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PromptDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the title, message, negative and positive texts; BR._all is 0.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PromptDialogViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x31L) != 0) {
            mTitleView.setText(text(0, viewModel != null ? viewModel.getTitleState() : null));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            mMessageView.setText(text(1, viewModel != null ? viewModel.getMessageState() : null));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            mNegativeButton.setText(text(2, viewModel != null ? viewModel.getNegativeState() : null));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            mPositiveButton.setText(text(3, viewModel != null ? viewModel.getPositiveState() : null));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            mNegativeButton.setOnClickListener(viewModel != null ? viewModel::onCancelClicked : null);
            mPositiveButton.setOnClickListener(viewModel != null ? viewModel::onConfirmClicked : null);
        }
    }

    // Observes the text in its slot and gives its current value
    private String text(int localFieldId, @Nullable LiveData<String> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }
}
