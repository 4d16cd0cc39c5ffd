/*
 * Creates the binding for a layout with no variables or observed LiveData: PlainBinding is given
 * zero observed fields, and the root view is then handed to bindRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_so1_hpk2_device_to_commerce; nothing reads its views.
 */
public class FragmentSo1Hpk2DeviceToCommerceBinding extends PlainBinding {

    public FragmentSo1Hpk2DeviceToCommerceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
