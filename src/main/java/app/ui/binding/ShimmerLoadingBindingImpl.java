/*
 * Binding for a shimmer loading layout with no variables and no observed data. It maps a
 * ShimmerFrameLayout root and one inner LinearLayout located by id. Its binding pass only clears
 * the dirty flag, so invalidateAll and hasPendingBindings just track whether that pass has run
 * yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources2.ResourceIds;

public class ShimmerLoadingBindingImpl extends SimpleLayoutBinding
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ShimmerFrameLayout shimmerLayout;
    
    static {
        // Places the view with this id at index 1 of the mapped array, where the constructor reads
        // it; the root takes index 0.
        viewsWithIds.put(ResourceIds.shimmerContent, 1);
    }
    
    public ShimmerLoadingBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ShimmerLoadingBindingImpl.includes, ShimmerLoadingBindingImpl.viewsWithIds));
    }
    
    private ShimmerLoadingBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Zero observer slots, since nothing is observed; array[1] is handed to the base class.
        super(bindingComponent, view, 0, (LinearLayout)array[1]);
        // All bits set until invalidateAll at the end of the constructor replaces the value.
        this.dirtyFlags = -1L;
        (this.shimmerLayout = (ShimmerFrameLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No LiveData or observable is ever registered, so there is never a change to report.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id and stores nothing.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flag is the whole binding pass.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
