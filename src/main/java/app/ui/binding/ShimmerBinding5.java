/*
 * Concrete data binding for a shimmer placeholder layout that binds no data. It only finds its
 * views, tracks a single dirty bit, and clears that bit when bindings run. The root
 * ShimmerFrameLayout is kept in a local field, while the LinearLayout found through
 * shimmerContainer is handed to the base class constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources2.ResourceIds;

public class ShimmerBinding5 extends ShimmerBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // shimmerContainer is registered as an id-only view, so mapBindings places it in slot 1
        // while the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.shimmerContainer, 1);
    }

    private final ShimmerFrameLayout shimmerLayout;
    private long dirtyFlags = -1;

    public ShimmerBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        shimmerLayout = (ShimmerFrameLayout) bindings[0];
        shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, since the class declares no bindable
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings reports false once the first pass has run.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
