/*
 * Concrete binding for a shimmer layout with no variables and no observed data. The constructor
 * maps a ShimmerFrameLayout and an id-mapped LinearLayout, and a binding pass only clears the
 * dirty flag. Its sole state is that flag, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources2.ResourceIds;

public class LayoutRewardsRevampPastRewardsShimmerBinding extends SimpleLinearBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts STATIC_INCLUDE = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The content LinearLayout has an id but no binding expression, so it is found through
        // this map at index 1.
        VIEW_ID_MAP.put(ResourceIds.pastRewardsShimmerContent, 1);
    }
    // views
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;

    private long dirtyFlags = -1L;

    public LayoutRewardsRevampPastRewardsShimmerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, STATIC_INCLUDE, VIEW_ID_MAP));
    }

    private LayoutRewardsRevampPastRewardsShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the ShimmerFrameLayout, and index 1 is the LinearLayout passed to the
        // superclass.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable is reported as set without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flag is what stops hasPendingBindings from
        // returning true.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
