/*
 * Binds a layout whose single mapped view is a LinearLayout. It declares no variables and observes
 * no LiveData, so a binding pass only clears the flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public class EmptyStateBinding2 extends LinearContainerBinding  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    private long pendingFlags = -1;
    
    public EmptyStateBinding2(androidx.databinding.DataBindingComponent binder, View view) {
        this(binder, view, androidx.databinding.ViewDataBinding.mapBindings(binder, view, 1, includes, viewsWithIds));
    }
    
    private EmptyStateBinding2(androidx.databinding.DataBindingComponent binder, View view, Object[] bindings) {
        // Declares zero observed local fields. Slot 0 of the one-slot array is the LinearLayout
        // handed to the superclass.
        super(binder, view, 0
            , (android.widget.LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (pendingFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and executeBindings resets it to 0.
                pendingFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    
}
