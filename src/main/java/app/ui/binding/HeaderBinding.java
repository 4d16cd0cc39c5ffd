/*
 * Abstract binding with no view references, only a RoamingViewModel field and an abstract setter
 * that a subclass must implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.roaming.RoamingViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    protected RoamingViewModel mViewModel;

    protected HeaderBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(RoamingViewModel roamingViewModel);
}
