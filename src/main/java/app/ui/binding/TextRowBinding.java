/*
 * Concrete binding for a one-line row: a LinearLayout root and a TextView showing a
 * CriteriaItemModel's criteria. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears them and, when either was set, passes getCriteria (null for a null model)
 * to setTextAndVisibilityString. No observables are registered, so the text changes only on a new
 * model or an invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.segment.CriteriaItemModel;

public class TextRowBinding extends ItemBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds  = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTextView;
    // values
    private long mDirtyFlags = -1;

    public TextRowBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1, both found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextRowBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // Zero observables and no views for ItemBinding7; both views are kept in private fields
        // here.
        super(bindingComponent, root, 0
                );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((CriteriaItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CriteriaItemModel ViewModel) {
        // Stored before the bit is set, so the pass it schedules reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a model set mid-pass sets 0x1 again and gets its
            // own pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCriteria = null;
        CriteriaItemModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.criteria
                    viewModelCriteria = viewModel.getCriteria();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.mTextView, viewModelCriteria);
        }
    }
    // Instance Functions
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1; nothing is lost because 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
