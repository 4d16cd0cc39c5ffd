/*
 * Binds a single EditText to a RoamingSearchViewModel: the model's search-text LiveData sets the
 * field's text, and the model itself is handed to ViewBindingAdapters.setDoneTextListener. A
 * LiveData change sets bit 0x1 through onFieldChange, a new model sets 0x2 through
 * setEditorViewModel, and invalidateAll sets 0x4; executeBindings clears the flags under the lock
 * and applies whichever parts they select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import roaming.RoamingSearchViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class SearchFieldBinding extends EditorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id; the one view comes from its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0x1: observed text, 0x2: view model, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the one tagged view, the EditText, at index 0; the count 1 passed on is the single
        // LiveData slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[0]);
        inputText.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the id LiveData changes report, sets bit 0x1 and returns true to request a
     * rebind.
     */
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData modelText, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModelText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (12 == variableId) {
            // Only variable id 12 is accepted; its object must be a RoamingSearchViewModel or the
            // cast throws, and other ids return false.
            setEditorViewModel((RoamingSearchViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setEditorViewModel(RoamingSearchViewModel theModel) {
        this.editorViewModel = theModel;
        synchronized (this) {
            // Bit 0x2 is inside both masks in executeBindings, so a new model re-reads the text
            // and re-attaches the done listener.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock so a change arriving mid-bind sets a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelText = null;
        String inputTextGetText = null;
        RoamingSearchViewModel viewModel = editorViewModel;

        // Mask 7 matches every bit, so the text is re-read and its observer re-registered on any
        // change; with a null model null is registered, which drops the earlier observer, and the
        // text is set to null.
        if ((dirtyFlags & 7L) != 0) {

                if (viewModel != null) {
                    viewModelText = viewModel.getSearchTextLiveData();
                }
                updateLiveDataRegistration(0, viewModelText);

                if (viewModelText != null) {
                    inputTextGetText = (String) viewModelText.getValue();
                }
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(inputText, inputTextGetText);
        }
        // Mask 6 skips text-only changes: a LiveData update (0x1) does not re-attach the done
        // listener, but a new model or full invalidate does.
        if ((dirtyFlags & 6L) != 0) {
            ViewBindingAdapters.setDoneTextListener(inputText, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks, so older bits need not be kept.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
