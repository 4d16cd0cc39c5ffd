/*
 * Gives fragment_lifestyle a binding with no observed LiveData and no variables: the base gets
 * zero slots, and bindRoot receives the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_lifestyle; nothing reads its views.
 */
public class FragmentLifestyleBinding extends PlainBinding {

    public FragmentLifestyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
