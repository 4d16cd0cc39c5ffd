/*
 * Abstract data-binding base with no view fields: it forwards construction to ViewDataBinding and
 * holds a HomeViewModel for subclasses.
 */
package app.ui.binding;

import android.view.View;

import app.viewmodel3.HomeViewModel;

abstract public class ButtonsBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected HomeViewModel mViewModel;

    protected ButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
