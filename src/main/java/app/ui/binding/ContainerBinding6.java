/*
 * Concrete binding for a layout whose only mapped view is a LinearLayout root and which has no
 * variables. The constructor maps that view, hands it to ContainerBinding5, clears its tag and
 * marks itself dirty; executeBindings has nothing to write and just clears the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding6 extends ContainerBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // values
    private long dirtyFlags = -1L;

    public ContainerBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, which lands at index 0 and is cast to LinearLayout
        // for the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,1, sIncludes, sViewsWithIds));
    }

    private ContainerBinding6 (@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] boundBindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0 ,(LinearLayout) boundBindings[0]
        );
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one flag this binding uses; hasPendingBindings reports it until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

}
