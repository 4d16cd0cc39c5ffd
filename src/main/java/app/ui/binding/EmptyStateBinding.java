/*
 * Data binding for a layout whose only mapped view is its ConstraintLayout root. It accepts a
 * WhatsHotViewModel2 under variable id 12 but observes no LiveData and writes nothing to the
 * views, so a binding pass only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rewards.whatshot.WhatsHotViewModel2;

public class EmptyStateBinding extends RibbonLockedBinding {
    // views
    @NonNull
    private final ConstraintLayout root;
    /**
     * Set to 2 by invalidateAll and back to 0 by each binding pass.
     */
    private long dirtyFlags;
    // variables
    private WhatsHotViewModel2 model;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public EmptyStateBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
        // mapBindings collects a single view, the root, at index 0.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, includes, viewIds));
    }

    private EmptyStateBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] array) {
        // Zero LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, rootView, 0);
        this.dirtyFlags = -1L;
        (this.root = (ConstraintLayout) array[0]).setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (12 == variableId) {
            this.setModel((WhatsHotViewModel2) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setModel(@Nullable final WhatsHotViewModel2 model) {
        this.model = model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
