/*
 * Keeps just the root of its layout: zero observed fields go to PlainBinding and the root goes to
 * bindRoot. No variable or view value is bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_postpaid_internet_pass; nothing reads its views.
 */
public class ItemPostpaidInternetPassBinding extends PlainBinding {

    public ItemPostpaidInternetPassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
