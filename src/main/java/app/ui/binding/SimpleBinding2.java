/*
 * Abstract data-binding class that holds only a protected ItemHandler for subclasses and exposes
 * no views or inflate helpers.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.ItemHandler;

public abstract class SimpleBinding2 extends ViewDataBinding {
    protected ItemHandler itemHandler;

    protected SimpleBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
