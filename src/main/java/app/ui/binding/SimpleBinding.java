/*
 * Base for a layout binding with no exposed views, only an OffersViewModel field that subclasses
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.internet.OffersViewModel;

public abstract class SimpleBinding extends ViewDataBinding {

    protected OffersViewModel viewModel;

    protected SimpleBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
