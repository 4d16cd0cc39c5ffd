/*
 * Abstract data-binding base that passes construction straight to ViewDataBinding and keeps a
 * protected AlertDialogViewModel slot for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.alertdialog.AlertDialogViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected AlertDialogViewModel itemModel;
}
