/*
 * Wraps the tutorial view's root with no local fields and no variables, calling bindRoot on it as
 * its only setup step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_tutorial; nothing reads its views.
 */
public class ViewTutorialBinding extends PlainBinding {

    public ViewTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
