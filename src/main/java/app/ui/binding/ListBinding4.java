/*
 * Base binding with no view references, holding only a ListViewModel field for its subclass to
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.lifestyle.ListViewModel;

public abstract class ListBinding4 extends ViewDataBinding {

    protected ListViewModel viewModel;

    /**
     * Only the slot count is forwarded, since this class keeps no views.
     */
    protected ListBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
