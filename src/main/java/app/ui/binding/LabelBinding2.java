/*
 * Shows the maintenance title LiveData of an InternetViewModel in one TextView and keeps it
 * current. Three bits drive it: 0x1 for a change to that LiveData, 0x2 for a new view model and
 * 0x4 for a full rebind. executeBindings() rereads the title and sets the text whenever any of the
 * three is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import internet.InternetViewModel;

/**
 * Binding of the internet tab's maintenance message: the view model's maintenance title in a single
 * label.
 */
public class LabelBinding2 extends SelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id. mapBindings() fills the two slots, root at 0 and label at 1,
     * without this table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView labelView;
    /**
     * -1 marks every bit dirty, so the first executeBindings() call shows the current selection.
     */
    private long dirtyFlags = -1;
    public LabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable local field, the maintenance title LiveData, matching the one
        // case in onFieldChange().
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeObservable0(androidx.lifecycle.MutableLiveData Observable0, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                // Bit 0x1 is the selected-internet LiveData, passed as local field
                                // 0 in executeBindings().
                                this.dirtyFlags |= 0x1L;
                            }
                        return true;
            }
            return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known. Any other index returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is taken, cast to InternetViewModel. Any other id returns false.
        if (12 == variableId) {
            setSelection((InternetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setSelection(InternetViewModel Selection) {
        this.viewModel = Selection;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a title change that arrives during the pass sets
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelSelectedInternetWithWriteVal = null;
        java.lang.String viewModelSelectedInternetWithReadVal = null;
        InternetViewModel viewModel = this.viewModel;
        // With no view model the LiveData slot is cleared and the text stays null, so the label is
        // set to null text.
        if ((dirtyFlags & (0x7L)) != 0) {
			if (viewModel != null) {
				viewModelSelectedInternetWithWriteVal = viewModel.getMaintenanceTitle();
			}
			else {
				viewModelSelectedInternetWithWriteVal = null;
			}
			updateLiveDataRegistration(0, viewModelSelectedInternetWithWriteVal);
			if (viewModelSelectedInternetWithWriteVal != null) {
				viewModelSelectedInternetWithReadVal = (java.lang.String)viewModelSelectedInternetWithWriteVal.getValue();
            }
        }
        if ((dirtyFlags & (0x7L)) != 0) {
			TextViewBindingAdapter.setText(labelView, viewModelSelectedInternetWithReadVal);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind bit, which falls inside the 0x7 mask that executeBindings() checks.
                this.dirtyFlags = 0x4L;
            }
        // Schedules a pass that sets the label from the current model.
        requestRebind();
    }
}
