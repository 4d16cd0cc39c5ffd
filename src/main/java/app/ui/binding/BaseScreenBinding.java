/*
 * Abstract data-binding base for a screen layout that holds one nullable ReplaceLocationViewModel
 * variable and passes its constructor arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import replacelocation.ReplaceLocationViewModel;

public abstract class BaseScreenBinding extends ViewDataBinding {


    // variables
    @Nullable
    protected ReplaceLocationViewModel viewModel;

    protected BaseScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
