/*
 * Binds a StatementItemViewModel to a row: the text view shows the view model's formattedDate
 * LiveData, and the root layout forwards clicks to onItemClick. Bit 0x1 marks a date change
 * reported through onFieldChange, 0x2 a new view model and 0x4 a full invalidation.
 * executeBindings rebinds the click listener only for 0x2 or 0x4, but it re-reads the date and
 * renews its slot 0 registration for any of the three bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import jaltania.StatementItemViewModel;

public class TitleItemBinding extends ItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private TitleClickListener clickListener;
    // 0x1: formatted date, 0x2: view model, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two slots: slot 0 is the root RelativeLayout and slot 1 is the text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed field: slot 0, which holds formattedDate.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A date update with fieldId 0 sets 0x1 and returns true, which
        // schedules a pass.
        switch (localFieldId) {
            case 0 :
                return onChangeFormattedDate((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormattedDate(MutableLiveData<String> ViewModelFormattedDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 12 is the id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            setViewModel((StatementItemViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the view model and schedules a rebind.
     */
    @Override
    public void setViewModel(StatementItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StatementItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelFormattedDateGetValue = null;
        TitleClickListener viewModelOnItemClick = null;

        if ((dirtyFlags & 7) != 0) {

                // 6 covers the view-model and invalidate bits. A date-only change (dirty 0x1)
                // leaves the listener untouched, and the click write below uses the same mask, so
                // its null local is never applied.
                if ((dirtyFlags & 6) != 0 && viewModel != null) {
                            // read viewModel::onItemClick
                            clickListener = (clickListener == null) ? new TitleClickListener() : clickListener;
                            viewModelOnItemClick = clickListener.bind(viewModel);
                }
            LiveData<String> viewModelFormattedDate = null;
                if (viewModel != null) {
                    // read viewModel.formattedDate
                    viewModelFormattedDate = viewModel.getFormattedDate();
                }
            // Registration runs on every pass, so a new view model's date LiveData replaces the
            // old one in slot 0. A null LiveData empties the slot and leaves the text null.
            updateLiveDataRegistration(0, viewModelFormattedDate);
            if (viewModelFormattedDate != null) {
                // read viewModel.formattedDate.getValue()
                viewModelFormattedDateGetValue = viewModelFormattedDate.getValue();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setSafeClick(this.rootLayout, viewModelOnItemClick);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: a date change alone gives dirty 0x1, and 0x1 & 7 is non-zero, so only this
            // text write runs.
            TextViewBindingAdapter.setText(this.titleText, viewModelFormattedDateGetValue);
        }
    }
// Listener Stub Implementations
    public static class TitleClickListener implements android.view.View.OnClickListener{
        private StatementItemViewModel value;
        /**
         * bind returns null for a null view model, so the root layout is then given no listener.
         */
        public TitleClickListener bind(StatementItemViewModel param){
                this.value = param;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onItemClick(arg0);
        }
    }
}
