/*
 * Concrete binding for a layout whose root is a ShimmerFrameLayout and which has no variables or
 * observed fields. dirtyFlags tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags;

    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(DataBindingComponent component, View view) {
        // mapBindings scans the view tree into a one-slot array, with no included layouts or id
        // map, and the private constructor takes the root from slot zero.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includedLayouts, viewIdMap));
    }

    private ShimmerBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0);
        // All bits set: everything is dirty until the first binding pass
        this.dirtyFlags = -1;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) objects[0];
        this.shimmerLayout = shimmerFrameLayout;
        // Clears the tag mapBindings used to find the view; setRootTag then marks the root with
        // this binding.
        shimmerFrameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
