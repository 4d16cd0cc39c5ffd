/*
 * Abstract base for a binding that has no views of its own beyond the root and holds a
 * CalviRelViewModel, which subclasses such as RecyclerBinding2 assign and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import calvirel.CalviRelViewModel;

public abstract class ListBinding extends ViewDataBinding {
    protected CalviRelViewModel viewModel;

    protected ListBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
