/*
 * Creates the binding for fragment_esim_alert with zero observed fields and no variables, then
 * hands the root view to bindRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_esim_alert; nothing reads its views.
 */
public class FragmentEsimAlertBinding extends PlainBinding {

    public FragmentEsimAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
