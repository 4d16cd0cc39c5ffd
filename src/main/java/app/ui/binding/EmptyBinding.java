/*
 * Abstract data-binding base that only forwards its three constructor arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    protected EmptyBinding(Object bindingComponent, View view, int localFieldCount
    ) {
        super(bindingComponent, view, localFieldCount);
    }
}
