/*
 * Abstract data-binding base with no view fields. It only holds a RewardsFilterViewModel for
 * subclasses and forwards its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.RewardsFilterViewModel;

public abstract class ViewModelBinding2 extends ViewDataBinding {

    // variables
    protected RewardsFilterViewModel viewModel;

    protected ViewModelBinding2(Object bindingComponent, View view, int localFieldCount
    ) {
        super(bindingComponent, view, localFieldCount);
    }
}
