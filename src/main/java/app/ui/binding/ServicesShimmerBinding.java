package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lifestyle services placeholder; it binds no values.
 */
public abstract class ServicesShimmerBinding extends ViewDataBinding {

    protected ServicesShimmerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
