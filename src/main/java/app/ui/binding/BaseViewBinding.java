/*
 * Abstract data-binding base that holds a ListPromptViewModel for subclasses and only forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listprompt.ListPromptViewModel;

public abstract class BaseViewBinding extends ViewDataBinding {
    protected ListPromptViewModel viewModel;

    protected BaseViewBinding(Object component, View view, int variableId) {
        super(component, view, variableId);
    }
}
