/*
 * Keeps the TAC input in sync with EStatementTacViewModel's tacText in both directions.
 * executeBindings copies the LiveData value into inputText, and tacWatcher, installed on the first
 * full rebind, copies typed text back. The three buttons take click handlers from the view model
 * whenever it is replaced. setViewModel and onFieldChange only set dirty bits, and executeBindings
 * snapshots and clears them, then reruns just the blocks those bits select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.estatement.EStatementTacViewModel;

/**
 * Binding of fragment_estatement_tac: maps its tagged views into the fields of FormBinding2 and binds
 * them to EStatementTacViewModel (the TAC field both ways, back, submit and resend TAC).
 */
public class FragmentEstatementTacBinding extends FormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public FragmentEstatementTacBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, then the five tagged views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentEstatementTacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed LiveData slots: slot 0, tacText.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.formLayout.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        // 0x4 is in every mask below, so the first pass sets the text, wires all three buttons and
        // installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone selects every block.
            mDirtyFlags = 0x4L;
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

    // The TAC field writes what is typed back into the view model's tacText.
    private final InverseBindingListener tacWatcher = () -> {
        // Read at call time, so the watcher follows setViewModel without being reinstalled; with
        // no view model the typed text is dropped.
        EStatementTacViewModel model = viewModel;
        if (model != null) {
            // Setting tacText makes its observer mark 0x1. The following pass re-sets the same
            // text, which TextViewBindingAdapter.setText skips as unchanged.
            model.getTacText().setValue(TextViewBindingAdapter.getTextString(inputText));
        }
    };

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the generated viewModel variable id.
        if (variableId == 12) {
            setViewModel((EStatementTacViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EStatementTacViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls in the 0x7 and 0x6 masks but not in 0x4, so a new view model re-reads
            // tacText and rewires the buttons while the installed watcher stays.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is tacText.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other slot or field id leaves the flags untouched and reports no change.
        return false;
    }

    /**
     * flag mapping: 0x1 tacText, 0x2 viewModel, 0x4 full rebind (installs the text watcher).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a change during this pass triggers another.
            mDirtyFlags = 0L;
        }
        EStatementTacViewModel model = this.viewModel;
        // For example, a tacText change alone (0x1) runs only this block, and the buttons and
        // watcher are not touched.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> tacText = model != null ? model.getTacText() : null;
            // A null view model passes null here, dropping the observer on the previous tacText.
            updateLiveDataRegistration(0, tacText);
            TextViewBindingAdapter.setText(this.inputText, tacText != null ? tacText.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Back, submit (saveButton) and resend TAC (cancelButton).
            this.backButton.setOnClickListener(model == null ? null : model::onBackClicked);
            this.saveButton.setOnClickListener(model == null ? null : model::onSubmitClicked);
            this.cancelButton.setOnClickListener(model == null ? null : model::onResendTacClicked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // setTextWatcher calls its InverseBindingListener argument on every text change, so
            // each keystroke reaches tacWatcher.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, tacWatcher);
        }
    }
}
