/*
 * Abstract ViewDataBinding subclass whose constructor forwards the component, root view and
 * observed-field count unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class  ViewBindingBase extends ViewDataBinding {

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
       super(bindingComponent, root, localFieldCount);
    }
}
