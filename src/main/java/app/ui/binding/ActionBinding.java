/*
 * Abstract data-binding base that holds a TroubleshootStepsViewModel for subclasses and leaves
 * setItem abstract, so each concrete binding decides how the item is stored and rebound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import troubleshoot.TroubleshootStepsViewModel;

public abstract class ActionBinding extends ViewDataBinding {

    // variables
    protected TroubleshootStepsViewModel viewModel;

    protected ActionBinding(Object bindingComponent, View view, int localFieldCount
    ) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(@Nullable TroubleshootStepsViewModel item);
}
