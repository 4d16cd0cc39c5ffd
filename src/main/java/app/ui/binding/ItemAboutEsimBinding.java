/*
 * Binds the eSIM info item with no observed fields (count 0), handing its root to bindRoot and
 * keeping no views or variables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_about_esim; nothing reads its views.
 */
public class ItemAboutEsimBinding extends PlainBinding {

    public ItemAboutEsimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
