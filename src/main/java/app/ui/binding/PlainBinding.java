package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base with no views or variables of its own.
 */
public abstract class PlainBinding extends ViewDataBinding {

    // 0x1 marks a full rebind
    private long mDirtyFlags = -1L;

    protected PlainBinding(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

    /**
     * Clears the root's layout tag and registers this binding on it, as a binding of a layout
     * whose only view is its root does.
     */
    protected void bindRoot(View root) {
        root.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
