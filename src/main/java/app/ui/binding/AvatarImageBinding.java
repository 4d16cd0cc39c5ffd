/*
 * Binding with no variables and no observed fields: it maps two tagged views, hands the second to
 * AvatarBinding as avatarImage and clears their tags. Because setVariable and onFieldChange accept
 * nothing, the only dirty state is the full-rebind bit from invalidateAll, and executeBindings
 * just clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_partner_more_icons: maps its tagged views into the fields of AvatarBinding.
 */
public class AvatarImageBinding extends AvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a full rebind
    private long mDirtyFlags = -1L;

    public AvatarImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of tagged views mapBindings collects from root; slot 1 becomes
        // avatarImage and slot 0 only has its tag cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AvatarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in this binding registers LiveData or observables.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers this layout declares no variable with that id.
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
