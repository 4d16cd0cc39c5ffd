/*
 * Binds a layout whose root is a ShimmerFrameLayout and whose one id-located LinearLayout is
 * handed to ContainerBinding4. There are no variables and no observed fields. The dirty-flag cycle
 * therefore only tracks whether the first bind has run: invalidateAll sets 0x1, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("unchecked")
public class ShimmerBinding3 extends ContainerBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // shimmerContent takes slot 1 and the root takes slot 0, which gives the two-slot array
        // mapBindings builds below.
        sViewsWithIds.put(ResourceIds.shimmerContent, 1);
    }

    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
        );
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        // The root is the only view kept as a field here, and its lookup tag is cleared.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports true for every variable id while storing nothing, since this layout has no bound
        // values.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole bind. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
