/*
 * Abstract binding that carries a nullable RoamingViewModel field and declares the setter that
 * concrete subclasses must supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.roaming.RoamingViewModel;

public abstract class HolderBinding extends ViewDataBinding {

    @Nullable
    protected RoamingViewModel viewModel;

    protected HolderBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(@Nullable RoamingViewModel roamingViewModel);
}
