/*
 * Binding for a layout whose root is a ShimmerFrameLayout, with no variables and no observed data.
 * It keeps the dirty-flag bookkeeping required by ViewDataBinding, so that a pending-bindings
 * check turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerPlaceholderBinding extends ViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ShimmerFrameLayout mboundView0;

    public ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View view) {
        // 1 is the size of the view array, which holds only the root; no id map is needed because
        // the root is the only captured view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 0 observation slots, because nothing in this layout observes data.
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) objArr[0];
        this.mboundView0 = shimmerFrameLayout;
        shimmerFrameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for any id and stores nothing, so every variable is reported as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag is all the pass does, and it makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; setting it marks a pending pass until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
