/*
 * Abstract data-binding class that pairs a single label TextView with an AddOnPurchaseViewModel,
 * which subclasses store and bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.addon.AddOnPurchaseViewModel;

public abstract class ListItemBinding9 extends ViewDataBinding {
    public final TextView labelText;
    protected AddOnPurchaseViewModel viewModel;

    protected ListItemBinding9(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setViewModel(AddOnPurchaseViewModel viewModel);
}
