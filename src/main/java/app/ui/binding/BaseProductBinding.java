package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import troubleshoot.TroubleshootStepsViewModel;

/**
 * Base binding for the troubleshoot navigation buttons, bound to the steps view model.
 */
public abstract class BaseProductBinding extends ViewDataBinding {

    protected TroubleshootStepsViewModel viewModel;

    protected BaseProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TroubleshootStepsViewModel viewModel);
}
