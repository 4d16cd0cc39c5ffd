package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_so1hpk2_device_offer_acceptance; nothing reads its views.
 */
public class FragmentSo1hpk2DeviceElriTixBinding extends PlainBinding {

    public FragmentSo1hpk2DeviceElriTixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
