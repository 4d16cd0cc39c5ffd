/*
 * Keeps one EditText in step with a RoamingSearchViewModel: the search-text LiveData fills the
 * field, and the view model is handed to a done-action adapter. A change of that LiveData, a new
 * view model or invalidateAll each set a dirty bit. executeBindings clears the bits under the lock
 * and writes only what those bits require.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import roaming.RoamingSearchViewModel;

/**
 * Binds one EditText to a RoamingSearchViewModel. Bits: 0x1 text LiveData, 0x2 view model, 0x4 full
 * rebind.
 */
public class EditTextBinding extends EditFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id map, the single slot is filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    // dirty flag
    private long dirtyFlags = -1;

    public EditTextBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, includes, viewIds));
    }

    private EditTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // One observable slot, id 0, holds the search-text LiveData.
        super(component, view, 1
                , (EditText) objects[0]
        );
        this.input.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets the text bit; returning true asks the base class for a rebind.
     */
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData LiveData_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the only one handled; it matches the id setViewModel sends through
        // notifyPropertyChanged.
        if (12 == variableId) {
            setViewModel((RoamingSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RoamingSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTextGetValue = null;
        // Reading the field once keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        RoamingSearchViewModel viewModel = this.viewModel;

        long dirtyFlagsAndBr = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBr != 0) {
            LiveData viewModelText = null;

            if (viewModel != null) {
                viewModelText = viewModel.getSearchTextLiveData();
            }
            // Moves the observation to the current model's LiveData on each pass, or drops it when
            // there is none, so an old model's text stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelText);

            if (viewModelText != null) {
                viewModelTextGetValue = (String) viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit, so a value pushed into the LiveData reaches the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelTextGetValue);
        }
        // Only a new view model or a full rebind re-attaches the listener. With only 0x1 set, 0x1
        // & 0x6 is 0, so the existing listener stays.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setDoneTextListener(this.input, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within both masks, so it forces both the text and the listener to be set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
