package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the locked-reward ribbon (item_ribbon_locked) that the what's-hot cards
 * include; it binds no values.
 */
public abstract class RibbonLockedBinding extends ViewDataBinding {

    protected RibbonLockedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
