/*
 * Binds the upsell include with no observed fields (count 0) and passes its root to bindRoot; it
 * holds no views or variables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_post_purchase_upsell; nothing reads its views.
 */
public class IncludePostPurchaseUpsellBinding extends PlainBinding {

    public IncludePostPurchaseUpsellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
