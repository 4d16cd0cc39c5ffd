/*
 * Holds only the root view of its layout: PlainBinding is given zero observed fields and bindRoot
 * is given the root, so there is nothing else to refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_pass_purchase_rewards_tag; nothing reads its views.
 */
public class ItemPassPurchaseMelveVioBinding extends PlainBinding {

    public ItemPassPurchaseMelveVioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
