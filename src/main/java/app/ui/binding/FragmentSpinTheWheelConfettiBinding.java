package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_spin_the_wheel_confetti; nothing reads its views.
 */
public class FragmentSpinTheWheelConfettiBinding extends PlainBinding {

    public FragmentSpinTheWheelConfettiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
