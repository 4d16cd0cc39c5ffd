/*
 * Binds the success alert dialog's layout as a PlainBinding that declares no fields of its own;
 * the constructor passes the root to the superclass, then binds it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_success_alert_dialog; nothing reads its views.
 */
public class FragmentSuccessAlertDialogBinding extends PlainBinding {

    public FragmentSuccessAlertDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
