/*
 * Wraps the root view of a layout with no bound values: PlainBinding is given zero observed
 * fields, and the root is passed to bindRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_manage_card; nothing reads its views.
 */
public class ItemManageCardBinding extends PlainBinding {

    public ItemManageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
