/*
 * Binds a layout whose root is a LinearLayout and has no variables and no observed data, so a bind
 * pass only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyLayoutBinding extends ContainerBinding7 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    // dirty flag
    private long dirtyFlags = -1;

    public EmptyLayoutBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, includes, viewIds));
    }

    private EmptyLayoutBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Zero observable slots: no LiveData is ever registered, so onFieldChange has no slot to
        // handle.
        super(component, view, 0
                , (LinearLayout) objects[0]
        );
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flag makes hasPendingBindings
        // report false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the one pending pass requested after construction or after any later
            // invalidation.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
