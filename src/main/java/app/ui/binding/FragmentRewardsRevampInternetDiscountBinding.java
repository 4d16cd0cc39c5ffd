/*
 * Binds a search layout that has no variables and no observed values. It captures the clear
 * button, container, search input and result list for SearchBarBinding and keeps only the
 * pending-rebind flag. executeBindings has no values to write, so it just clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_rewards_revamp_internet_discount: maps its tagged views into the fields of SearchBarBinding.
 */
public class FragmentRewardsRevampInternetDiscountBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a full rebind
    private long mDirtyFlags = -1L;

    public FragmentRewardsRevampInternetDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five views: 0 is the root, followed in order by the clear button, container,
        // search input and result list handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRewardsRevampInternetDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, since no LiveData is bound here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.clearButton.setTag(null);
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true until executeBindings runs; the constructor's call
            // sets this same single bit.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is never a change to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings false after the
            // first pass.
            mDirtyFlags = 0L;
        }
    }
}
