/*
 * Binding for a loading placeholder made of a ShimmerFrameLayout and a content LinearLayout; it
 * binds no data. It observes no fields, so onFieldChange always returns false, and executeBindings
 * only clears the dirty flags that invalidateAll set, so hasPendingBindings turns false after the
 * first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources2.ResourceIds;

public class ShimmerLoadingBinding2 extends FooterBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content view is found by id and placed at index 1 of the bindings array; index 0 is
        // the tagged shimmer view.
        sViewsWithIds.put(ResourceIds.shimmer_content, 1);
    }

    private long mDirtyFlags = -1L;

    private final ShimmerFrameLayout mShimmer;

    public ShimmerLoadingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShimmerLoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the LinearLayout goes to the superclass and the shimmer view stays
        // here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        mShimmer = (ShimmerFrameLayout) bindings[0];
        mShimmer.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Returns true for any id without storing the object.
        return handled;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
